/*
 * Maps a lottery type code (SSQ, QLC or D3) to its display name and logo from app resources.
 */
package com.belraria.hb.sms.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.belraria.hb.sms.R;

public class LotteryUtil {
    /**
     * type must be non-null and one of the three codes; any other value leaves id at -1 and the
     * lookup gets no valid resource.
     */
    public static String getLotteryName(Context context, String type) {
        int id = -1;

        if(type.equals("SSQ")){
            id = R.string.title_ssq;
        }else if(type.equals("QLC")){
            id = R.string.title_qlc;
        }else if(type.equals("D3")){
            id = R.string.title_d3;
        }

        return context.getResources().getString(id);
    }

    public static Drawable getPrizeLogo(Context context, String type){
        int id = -1;

        if(type.equals("SSQ")){
            id = R.drawable.icon_ssq;
        }else if(type.equals("QLC")){
            id = R.drawable.icon_qlc;
        }else if(type.equals("D3")){
            id = R.drawable.icon_d3;
        }

        // Uses the single-argument getDrawable, which takes its theme from the context's
        // resources.
        return context.getResources().getDrawable(id);
    }
}
