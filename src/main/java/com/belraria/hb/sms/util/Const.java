/*
 * Shared constants for the app: lottery and play-type ids, Bundle keys for passing values between
 * screens, betting limits, help and agreement keys, plan labels, display colours and JSON field
 * names. Because it is an interface extending BaseConst, every field is implicitly public static
 * final, and anything referring to Const also sees the base constants.
 */
package com.belraria.hb.sms.util;

import com.belraria.library.util.BaseConst;

public interface Const extends BaseConst {

    //测试地址
    boolean IS_DEBUG = true;
    String HOST = "http://www.lottery-service.example:8080/checkVersion";
    String SMS_ADDR = "106900000";

    //协议包名
    String PROTOCOL_PACKAGE = "com.belraria.hb.sms.bean.resp";

    //在线投注上限
    int MAX_MUL = 50;//倍投
    /**
     * MIN_MUL and MAX_MUL, and MIN_FLOW and MAX_FLOW below, give the lower and upper bound of each
     * online betting setting.
     */
    int MIN_MUL = 1;//倍投
    int MAX_FLOW = 100;//追期
    int MIN_FLOW = 1;//追期
    int MAX_ORDER = 5;//注数
    int MAX_FLOW_DT = 5;//胆拖追期
    int MAX_TICKET_MONEY = 30000;//单票上限
    int MAX_ORDER_MONEY = 30000;//单注上限
    /**
     * The two money caps above come with these switches, and both switches are off here.
     */
    boolean NEED_MAX_TICKET_MONEY = false;//单票上限开关
    boolean NEED_MAX_ORDER_MONEY = false;//单注上限开关

    //传递时的Bundle的key
    String LOTTERY_ID = "lotteryId";
    String LOTTERY_ISSUENO = "issueNo";
    String LOTTERY_ORDER = "orders";
    String LOTTERY_PRIZEBALL = "prizeBall";
    String LOTTERY_SMS = "sms";

    //各彩种对应的id
    String LOTTERY_HB225 = "HB305";
    String LOTTERY_SSQ = "SSQ";
    String LOTTERY_QLC = "QLC";
    String LOTTERY_D3 = "D3";

    //各种彩种玩法对应的id
    //河北22选5
    String LOTTERY_HB225_DS = "0";//单式
    String LOTTERY_HB225_FS = "1";//复式
    String LOTTERY_HB225_DT = "2";//胆拖
    //双色球
    String LOTTERY_SSQ_DS = "0";//单式
    String LOTTERY_SSQ_FS = "1";//复式
    String LOTTERY_SSQ_DT = "2";//胆拖
    //七乐彩
    String LOTTERY_QLC_DS = "0";//单式
    String LOTTERY_QLC_FS = "1";//复式
    String LOTTERY_QLC_DT = "2";//胆拖
    //福彩3D
    String LOTTERY_D3_D3DS = "0";//单式
    String LOTTERY_D3_D3FS = "6";//复式

    String LOTTERY_D3_Z3Z6DS = "5";//直三、直六单式

    String LOTTERY_D3_Z3FS = "7";//直三复式
    String LOTTERY_D3_Z3BD = "12";//直三组选

    String LOTTERY_D3_Z6FS = "8";//直六复式
    String LOTTERY_D3_Z6BD = "13";//直六组选

    String LOTTERY_D3_ZXBD = "11";//直选

    //各种tab对应的id
    //河北22选5与双色球
    String BALL_TYPE = "ballType";
    String BALL_DS = "ballDs";
    String BALL_D3DS = "ballD3DS";
    String BALL_D3Z3DS = "ballD3Z3DS";
    String BALL_D3Z6DS = "ballD3Z6DS";
    //help对应
    String HELP_TYPE = "helpType";
    String HELP_CENTER = "helpCenter";
    String HELP_QLC = "helpQLC";
    String HELP_SSQ = "helpSSQ";
    String HELP_D3 = "helpD3";
    String HELP_HB225 = "helpHB225";
    String HELP_USER = "helpUSER";
    String HELP_AGREE = "helpAgree";

    //服务协议对应链接
    String HELP_REGISTER_AGREE_ABC = "help_register_agree_abc";
    String HELP_REGISTER_AGREE_CMBC = "help_register_agree_cmbc";
    String HELP_REGISTER_AGREE_CIB = "help_register_agree_cib";
    String HELP_REGISTER_AGREE_ICBC = "help_register_agree_icbc";
    String HELP_REGISTER_AGREE_BOC = "help_register_agree_boc";
    String HELP_REGISTER_AGREE_CCB = "help_register_agree_ccb";

    //更多
    String url_more_xhjq = "url_more_xhjq";
    String url_more_3dsj = "url_more_3dsj";

    //通用
    String BACK_MAIN = "backMain";

    //套餐
    String SUITE_TYPE = "suite_type";
    /**
     * The Chinese labels are for display, and each pairs with a SUITE_* key in the same order:
     * month, season, half year, year. The SUITE_NUM_* values are kept as strings, not numbers.
     */
    String FLOW_MONTH = "包月";
    String FLOW_SEASON = "季度";
    String FLOW_HALFYEAR = "半年";
    String FLOW_YEAR = "包年";
    String SUITE_MONTH = "month";
    String SUITE_SERSON = "season";
    String SUITE_HALF_YEAR = "halfyear";
    String SUITE_YEAR = "year";
    String SUITE_NUM_MONTH = "14";
    String SUITE_NUM_HALF_YEAR = "79";
    String SUITE_NUM_SERSON = "40";
    String SUITE_NUM_YEAR = "153";

    //颜色
    String COLOR_RED = "#E60012";
    String COLOR_BLUE = "#2F73FE";
    String COLOR_COMMON = "#333333";
    String COLOR_DARK_GREY = "#434343";

    //json
    String TRANSCODE = "transcode";
    String JSON = "json";
}
