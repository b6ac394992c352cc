/*
 * Builds the text of lottery SMS orders: readable Chinese confirmation sentences, and the compact
 * command strings that are actually sent. Each order string is split with BallUtil.splitOrder.
 * Field 0 is read as the numbers and field 1 as the play code, while fields 2 and 3 are parsed as
 * integers for the note count and the per-note amount. getSms picks one per-play builder by
 * lottery type and play code; each builder writes a prefix, reshapes the numbers and appends "#"
 * and the multiple, and getSms then wraps the result for multi-period orders. Cancellation uses
 * the public single-bet prefixes as order types.
 */
package com.belraria.hb.sms.util;

import java.util.List;

/**
 * 短信发送内容工具类
 */
public class SmsContentUtil implements Const {

    /**
     * 取消定制的前缀
     */
    public static final String CANCLE                = "X";
    /**
     * Prefixes of the 3D command strings. The public single-bet ones (DS, DL, DD) are also the
     * order types getCancleSms recognises; the three-letter ones are used only inside their own
     * builders.
     */
    private static final String GROUP3_BUNDLE_PREFIX = "DSB";
    public static final String D3Z3DS                = "DS";
    private static final String GROUP3_MULTI_PREFIX  = "DSF";
    private static final String GROUP6_BUNDLE_PREFIX = "DLB";
    public static final String D3Z6DS                = "DL";
    private static final String GROUP6_MULTI_PREFIX  = "DLF";
    private static final String DIRECT_BUNDLE_PREFIX = "DDB";
    public static final String D3ZXDS                = "DD";
    private static final String DIRECT_MULTI_PREFIX  = "DDF";

    /**
     * HB305, QLC and SSQ below follow the same scheme: a one-letter single-bet prefix that is also
     * a cancellation order type, plus two-letter drag and multiple prefixes.
     */
    public static final String HB225DS             = "R";
    private static final String HB225_DRAG_PREFIX  = "RD";
    private static final String HB225_MULTI_PREFIX = "RF";

    public static final String QLCDS             = "Q";
    private static final String QLC_DRAG_PREFIX  = "QD";
    private static final String QLC_MULTI_PREFIX = "QF";

    public static final String SSQDS             = "S";
    private static final String SSQ_DRAG_PREFIX  = "SD";
    private static final String SSQ_MULTI_PREFIX = "SF";

    /**
     * getSms prepends this for orders over more than one period or open-ended (-1) orders, and
     * getSuiteAutoSms prepends it to every package order.
     */
    private static final String FLOW = "Z";

    /**
     * 获取定投内容
     * 
     * @param lotteryType 彩种
     * @param ballList 投注号码
     * @param times 倍数
     * @param periods 投注期数
     * @param amountPerPeriod 每期注数
     * @return 定投内容
     */
    public static String getDTContent(String lotteryType, List<String> ballList, int times, int periods, int amountPerPeriod) {

        // A null ballList means machine-picked numbers, amountPerPeriod notes each period.
        // Example: null list, amountPerPeriod 5, times 2, periods 3 gives
        // "您定制的双色球定投每期机选5注2倍3期,每期20元.", where 20 is 5 × 2 × the default 2 per note.
        StringBuffer content = new StringBuffer();
        content.append("您定制的双色球定投");
        String order = null;
        String playType = null;

        // This default reaches the total only when ballList is null; with a list, the total uses
        // field 3 of the first order instead.
        int lotteryAmountPerNote = 2;

        if (ballList == null) {
            content.append("每期机选");
            content.append(amountPerPeriod + "");
        } else {
            // A non-null list must be non-empty, since its first order supplies the play code and
            // the per-note figures for all the others.
            order = ballList.get(0);
            String[] params = BallUtil.splitOrder(order);
            String wfCode = params[1];

            // Only lotteryType "SSQ" with play code 0, 1 or 2 gets a label here.
            if ("SSQ".equals(lotteryType)) {
                if ("0".equals(wfCode)) {
                    playType = "自选单式";
                } else if ("1".equals(wfCode)) {
                    playType = "自选复式";
                } else if ("2".equals(wfCode)) {
                    playType = "自选胆拖";
                }
            }

            content.append(playType);

            content.append(",投注号码:\n");

            // Joins the number field of every order with "#", with no separator after the last
            // one.
            for (int i = 0; i < ballList.size(); i++) {
                String ball = ballList.get(i);
                String[] item = BallUtil.splitOrder(ball);
                content.append(item[0]);
                if (i != ballList.size() - 1) {
                    content.append("#");
                }
            }
            // Field 2 of the first order times the list size gives the note count shown; e.g.
            // field 2 = "1" with three orders shows "3注".
            lotteryAmountPerNote = Integer.parseInt(BallUtil.splitOrder(order)[2]);
            content.append(";\n" + lotteryAmountPerNote * ballList.size());
        }
        content.append("注");
        content.append(times);
        content.append("倍");

        // -1 marks an open-ended order, so no period count is printed for it.
        if (periods != -1) {
            content.append(periods);
            content.append("期,");
        }

        // One period reads "1期,共" before the total, while more than one reads "每期" because the
        // amount is per period.
        if (periods > 1) {
            content.append("每期");
        } else if (periods == -1) {
            content.append("无限期,每期");
        } else {
            content.append("共");
        }

        // Total is amountPerPeriod × times × the per-note amount, which is field 3 of the first
        // order when a list was given; e.g. 1 × 3 × "2" gives 6.
        int amount = amountPerPeriod * times * (order != null ? Integer.parseInt(BallUtil.splitOrder(order)[3]) : lotteryAmountPerNote);

        content.append(amount);
        content.append("元.");

        return content.toString();
    }

    /**
     * 获取简体中文短信的内容
     * 
     * @param lotteryType 彩种
     * @param orderList 投注号码
     * @param times 投注倍数
     * @param periods 投注期数
     */
    public static String getSmsContent(String lotteryType, List<String> orderList, int times, int periods) {
        // orderList must be non-empty, because its first order alone decides the play label and
        // the per-note figures.
        String order = orderList.get(0);

        String[] params = BallUtil.splitOrder(order);
        String wfCode = params[1];

        String lotteryName = null;
        String playType = null;

        StringBuffer content = new StringBuffer();
        content.append("您定制的");

        // Each known lottery type sets its display name even when the play code is not recognised;
        // in that case playType stays null.
        if ("SSQ".equals(lotteryType)) {
            if ("0".equals(wfCode)) {
                playType = "单式";
                lotteryName = "双色球";
            } else if ("1".equals(wfCode)) {
                playType = "复式";
                lotteryName = "双色球";
            } else if ("2".equals(wfCode)) {
                playType = "胆拖";
                lotteryName = "双色球";
            } else {
                lotteryName = "双色球";
            }
        } else if ("QLC".equals(lotteryType)) {
            if ("0".equals(wfCode)) {
                playType = "单式";
                lotteryName = "七乐彩";
            } else if ("1".equals(wfCode)) {
                playType = "复式";
                lotteryName = "七乐彩";
            } else if ("2".equals(wfCode)) {
                playType = "胆拖";
                lotteryName = "七乐彩";
            } else {
                lotteryName = "七乐彩";
            }
        } else if ("D3".equals(lotteryType)) {
            if ("0".equals(wfCode)) {
                playType = "直选单式";
                lotteryName = "福彩3D";
            } else if ("6".equals(wfCode)) {
                playType = "直选复式";
                lotteryName = "福彩3D";
            } else if ("5".equals(wfCode)) {
                // Play code 5 covers both the 3D group-three and group-six single bets;
                // BallUtil.isZ3Ds on the first order's numbers picks the label.
                if (BallUtil.isZ3Ds(BallUtil.splitOrder(order)[0])) {
                    playType = "组三单式";
                } else {
                    playType = "组六单式";
                }
                lotteryName = "福彩3D";
            } else if ("7".equals(wfCode)) {
                playType = "组三复式";
                lotteryName = "福彩3D";
            } else if ("8".equals(wfCode)) {
                playType = "组六复式";
                lotteryName = "福彩3D";
            } else if ("11".equals(wfCode)) {
                playType = "直选包点";
                lotteryName = "福彩3D";
            } else if ("12".equals(wfCode)) {
                playType = "组三包点";
                lotteryName = "福彩3D";
            } else if ("13".equals(wfCode)) {
                playType = "组六包点";
                lotteryName = "福彩3D";
            } else {
                lotteryName = "福彩3D";
            }

        } else if ("HB305".equals(lotteryType)) {
            if ("0".equals(wfCode)) {
                playType = "单式";
                lotteryName = "30选5";
            } else if ("1".equals(wfCode)) {
                playType = "复式";
                lotteryName = "30选5";
            } else if ("2".equals(wfCode)) {
                playType = "胆拖";
                lotteryName = "30选5";
            } else {
                lotteryName = "30选5";
            }
        }

        content.append(lotteryName);

        // "追号" marks orders that run over several periods or are open-ended (-1).
        if (periods > 1 || periods == -1) {
            content.append("追号");
        }

        content.append(playType);

        content.append(",投注号码:\n");

        for (int i = 0; i < orderList.size(); i++) {
            String ball = orderList.get(i);
            String[] item = BallUtil.splitOrder(ball);
            content.append(item[0]);
            if (i != orderList.size() - 1) {
                content.append("#");
            }
        }

        // The note count shown is field 2 of the first order times the number of orders.
        int lotteryAmountPerNote = Integer.parseInt(BallUtil.splitOrder(order)[2]);

        content.append(";\n");
        content.append(lotteryAmountPerNote * orderList.size());
        content.append("注");
        content.append(times);
        content.append("倍");

        // Unlike getDTContent, a single period prints no count and goes straight to "共".
        if (periods > 1) {
            content.append(periods);
            content.append("期,每期");
        } else if (periods == -1) {
            content.append("无限期,每期");
        } else {
            content.append("共");
        }

        int oneNoteAmount = Integer.parseInt(BallUtil.splitOrder(order)[3]);

        // Each order counts once, times the multiple and field 3 of the first order; e.g. 2
        // orders, times 3, field 3 "2" give "共12元." when periods is 1.
        int totalAmount = orderList.size() * times * oneNoteAmount;

        content.append(totalAmount);
        content.append("元.");
        return content.toString();
    }

    /**
     * 获取转换后的短信内容
     * 
     * @param lotteryType 彩种
     * @param orders 选号串
     * @param times 投注倍数
     * @param periods 投注期数
     * @return 短信内容
     */
    public static String getSms(String lotteryType, List<String> orders, int times, int periods) {
        // The single-bet plays (code 0, and 5 for 3D) pass the whole list to their builder so
        // every bet goes into one command. The other plays encode only the first order.
        String order = orders.get(0);

        String[] params = BallUtil.splitOrder(order);
        String wfCode = params[1];

        String sms = null;

        if ("SSQ".equals(lotteryType)) {
            if ("0".equals(wfCode)) {
                sms = getSSQDSSms(orders, times, periods);
            } else if ("1".equals(wfCode)) {
                sms = getSSQFSSms(order, times, periods);
            } else if ("2".equals(wfCode)) {
                sms = getSSQDTSms(order, times, periods);
            }
        } else if ("QLC".equals(lotteryType)) {
            if ("0".equals(wfCode)) {
                sms = getQLCDSSms(orders, times, periods);
            } else if ("1".equals(wfCode)) {
                sms = getQLCFSSms(order, times, periods);
            } else if ("2".equals(wfCode)) {
                sms = getQLCDTSms(order, times, periods);
            }
        } else if ("D3".equals(lotteryType)) {
            // 3D play codes: 0 direct single, 6 direct multiple, 5 group single (split by isZ3Ds),
            // 7 and 8 group-three and group-six multiple, 11 to 13 the 包点 forms.
            if ("0".equals(wfCode)) {
                sms = getD3ZXDSSms(orders, times, periods);
            } else if ("6".equals(wfCode)) {
                sms = getD3ZXFSSms(order, times, periods);
            } else if ("5".equals(wfCode)) {
                if (BallUtil.isZ3Ds(BallUtil.splitOrder(order)[0])) {
                    sms = getD3Z3DSSms(orders, times, periods);
                } else {
                    sms = getD3Z6DSSms(orders, times, periods);
                }
            } else if ("7".equals(wfCode)) {
                sms = getD3Z3FSSms(order, times, periods);
            } else if ("8".equals(wfCode)) {
                sms = getD3Z6FSSms(order, times, periods);
            } else if ("11".equals(wfCode)) {
                sms = getD3ZXBDSms(order, times, periods);
            } else if ("12".equals(wfCode)) {
                sms = getD3Z3BDSms(order, times, periods);
            } else if ("13".equals(wfCode)) {
                sms = getD3Z6BDSms(order, times, periods);
            }

        } else if ("HB305".equals(lotteryType)) {
            // HB305 orders are encoded with the HB225 builders and prefixes.
            if ("0".equals(wfCode)) {
                sms = getHB225DSSms(orders, times, periods);
            } else if ("1".equals(wfCode)) {
                sms = getHB225FSSms(order, times, periods);
            } else if ("2".equals(wfCode)) {
                sms = getHB225DTSms(order, times, periods);
            }
        }

        StringBuffer smsContent = new StringBuffer();

        // Multi-period orders become "Z" + command + "(periods)"; e.g. "S...#2" over 5 periods
        // gives "ZS...#2(5)". Open-ended ones get "Z" with no count, and a single period is sent
        // unchanged.
        if (periods > 1) {
            smsContent.append(FLOW);
            smsContent.append(sms);
            smsContent.append("(");
            smsContent.append(periods);
            smsContent.append(")");
        } else if (periods == -1) {
            smsContent.append(FLOW);
            smsContent.append(sms);
        } else {
            smsContent.append(sms);
        }

        return smsContent.toString();
    }

    /**
     * 获取套餐的sms内容
     * 
     * @param type 追号规则(月、季、半年、年)
     * @return
     */
    public static String getSuiteAutoSms(String type, int size, int times) {

        // Produces "ZS#size#times(n)", with n fixed per package type; e.g. type "month", size 5,
        // times 2 gives "ZS#5#2(14)". An unrecognised type leaves the brackets empty.
        StringBuffer sms = new StringBuffer();
        sms.append(FLOW);

        sms.append("S");
        sms.append("#");
        sms.append(size);
        sms.append("#");
        sms.append(times);
        sms.append("(");
        if ("month".equals(type)) {
            sms.append("14");
        } else if ("season".equals(type)) {
            sms.append("40");
        } else if ("halfyear".equals(type)) {
            sms.append("79");
        } else if ("year".equals(type)) {
            sms.append("153");
        }
        sms.append(")");

        return sms.toString();
    }

    /**
     * 获取双色球短信的sms内容
     */
    public static String getSSQDSSms(List<String> orders, int times, int periods) {
        // Single bets: the one-letter prefix, then every order joined by getDSBall, then "#" and
        // the multiple.
        StringBuffer sms = new StringBuffer();

        sms.append(SSQDS);
        sms.append(getDSBall(orders));
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getSSQFSSms(String order, int times, int periods) {
        StringBuffer sms = new StringBuffer();

        // Commas are dropped and the colon between number groups becomes "+"; e.g. a field
        // "01,02:03" with times 1 gives "SF0102+03#1".
        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];

        sms.append(SSQ_MULTI_PREFIX);
        sms.append(ball.replace(",", "").replace(":", "+"));
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getSSQDTSms(String order, int times, int periods) {
        StringBuffer sms = new StringBuffer();

        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];
        // Needs three colon-separated groups, written as first "T" second "+" third; fewer groups
        // throw ArrayIndexOutOfBoundsException. Example: "01:02,03:04" with times 1 becomes
        // "SD01T0203+04#1".
        String[] items = ball.replace(",", "").split(":");

        sms.append(SSQ_DRAG_PREFIX);
        sms.append(items[0]);
        sms.append("T");
        sms.append(items[1]);
        sms.append("+");
        sms.append(items[2]);
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getQLCDSSms(List<String> orders, int times, int periods) {
        StringBuffer sms = new StringBuffer();

        sms.append(QLCDS);
        sms.append(getDSBall(orders));
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getQLCFSSms(String order, int times, int periods) {
        StringBuffer sms = new StringBuffer();

        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];

        sms.append(QLC_MULTI_PREFIX);
        // Only commas are removed here, so any colon passes through unchanged.
        sms.append(ball.replace(",", ""));
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getQLCDTSms(String order, int times, int periods) {

        StringBuffer sms = new StringBuffer();
        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];
        // Reads only the first two colon-separated groups and joins them with "T", so at least two
        // groups are required.
        String[] items = ball.replace(",", "").split(":");

        sms.append(QLC_DRAG_PREFIX);
        sms.append(items[0]);
        sms.append("T");
        sms.append(items[1]);
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getD3ZXDSSms(List<String> orders, int times, int periods) {
        StringBuffer sms = new StringBuffer();
        sms.append(D3ZXDS);
        sms.append(getDSBall(orders));
        sms.append("#");
        sms.append(times);
        return sms.toString();
    }

    public static String getD3ZXFSSms(String order, int times, int periods) {
        StringBuffer sms = new StringBuffer();

        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];
        sms.append(DIRECT_MULTI_PREFIX);
        // Each colon becomes "*" to keep the digit positions apart; e.g. "1,2:3:4" becomes
        // "DDF12*3*4".
        sms.append(ball.replace(",", "").replace(":", "*"));
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getD3Z3DSSms(List<String> orders, int times, int periods) {
        StringBuffer sms = new StringBuffer();
        sms.append(D3Z3DS);
        sms.append(getDSBall(orders));
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getD3Z6DSSms(List<String> orders, int times, int periods) {
        StringBuffer sms = new StringBuffer();
        sms.append(D3Z6DS);
        sms.append(getDSBall(orders));
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getD3Z3FSSms(String order, int times, int periods) {
        StringBuffer sms = new StringBuffer();

        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];
        sms.append(GROUP3_MULTI_PREFIX);
        sms.append(ball.replace(",", ""));
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getD3Z6FSSms(String order, int times, int periods) {
        StringBuffer sms = new StringBuffer();

        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];
        sms.append(GROUP6_MULTI_PREFIX);
        sms.append(ball.replace(",", ""));
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getD3ZXBDSms(String order, int times, int periods) {
        StringBuffer sms = new StringBuffer();

        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];

        // Bundle forms send the number field unchanged after their prefix.
        sms.append(DIRECT_BUNDLE_PREFIX);
        sms.append(ball);
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getD3Z3BDSms(String order, int times, int periods) {
        StringBuffer sms = new StringBuffer();

        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];

        sms.append(GROUP3_BUNDLE_PREFIX);
        sms.append(ball);
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getD3Z6BDSms(String order, int times, int periods) {

        StringBuffer sms = new StringBuffer();

        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];

        sms.append(GROUP6_BUNDLE_PREFIX);
        sms.append(ball);
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getHB225DSSms(List<String> orders, int times, int periods) {
        StringBuffer sms = new StringBuffer();
        sms.append(HB225DS);
        sms.append(getDSBall(orders));
        sms.append("#");
        sms.append(times);
        return sms.toString();
    }

    public static String getHB225FSSms(String order, int times, int periods) {
        StringBuffer sms = new StringBuffer();

        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];

        sms.append(HB225_MULTI_PREFIX);
        sms.append(ball.replace(",", ""));
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    public static String getHB225DTSms(String order, int times, int periods) {

        StringBuffer sms = new StringBuffer();
        String[] params = BallUtil.splitOrder(order);
        String ball = params[0];
        // Same two-group drag encoding as the QLC builder, with prefix RD.
        String[] items = ball.replace(",", "").split(":");

        sms.append(HB225_DRAG_PREFIX);
        sms.append(items[0]);
        sms.append("T");
        sms.append(items[1]);
        sms.append("#");
        sms.append(times);

        return sms.toString();
    }

    /**
     * Strips commas and colons so each bet becomes a run of digits, then joins the bets with "*";
     * e.g. "01,02:03" and "04,05:06" give "010203*040506". An empty list gives "".
     */
    private static String getDSBall(List<String> orderList) {
        StringBuffer content = new StringBuffer();

        String[] params;
        String order;
        int size = orderList.size();

        for (int i = 0; i < size; i++) {
            order = orderList.get(i);
            params = BallUtil.splitOrder(order);

            order = params[0];
            content.append(order.replace(",", "").replace(":", ""));

            if (i < size - 1) {
                content.append("*");
            }
        }
        return content.toString();
    }

    /**
     * 获取取消的order
     * 
     * @param orderType
     * @return
     */
    public static String getCancleOrder(String orderType) {
        StringBuffer content = new StringBuffer();

        // The cancel command is "X" followed by the order type, e.g. "XS".
        content.append(CANCLE).append(orderType);

        return content.toString();
    }

    /**
     * 获取取消发送所用到短信内容
     */
    public static String getCancleSms(String orderType) {
        StringBuffer content = new StringBuffer();

        content.append("取消");

        // Order types are the single-bet prefixes; an unmatched type gets no lottery label but
        // still ends with its cancel command.
        if (SSQDS.equals(orderType)) {
            content.append("双色球的");
        } else if (QLCDS.equals(orderType)) {
            content.append("七乐彩的");
        } else if (HB225DS.equals(orderType)) {
            content.append("30选5的");
        } else if (D3ZXDS.equals(orderType)) {
            content.append("3D直选的");
        } else if (D3Z3DS.equals(orderType)) {
            content.append("3D组三的");
        } else if (D3Z6DS.equals(orderType)) {
            content.append("3D组六的");
        }

        content.append("所有定制，发送短信为：\n").append(getCancleOrder(orderType));

        return content.toString();
    }
}
