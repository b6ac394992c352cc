/*
 * Shared intent or bundle keys plus two enums of lottery games, where each constant carries a
 * display name, a ball count and a drawable id for its icon. toString returns the display name, so
 * a constant can be shown directly as text. gamehomeId holds the same games as gameId except HBP3.
 */
package com.belraria.hb.sms.util;

import com.belraria.hb.sms.R;

public class AppCode {
    public static final String ISSUE_NO_TAG = "issueNo";
    /**
     * Has the same value as ISSUE_NO_TAG, so both constants address the same key.
     */
    public static final String ORDER_ID_TAG = "issueNo";
    public static final String GAME_TAG = "game";
    public static final String HTML_TAG = "html";
    public static final String BET_LIST_TAG = "betList";

    public enum gameId {
        SSQ("双色球", 7, R.drawable.ic_image_ssq),
        QLC("七乐彩", 8, R.drawable.ic_image_7lc),
        D3("福彩3D", 3, R.drawable.ic_image_3d),
        HBP3("湖北快3", 3, R.drawable.ic_image_30x5),
        C530("30选5", 5, R.drawable.ic_image_30x5);
        private String name;
        /**
         * BallUtils.createBallGroup creates this many ball views, and for SSQ and QLC it colors
         * the last of them blue.
         */
        private int ballCount;
        private int iconId;

        gameId(String name, int ballCount, int iconId) {
            this.name = name;
            this.ballCount = ballCount;
            this.iconId = iconId;
        }

        public String getName() {
            return name;
        }

        public int getIconId() {
            return iconId;
        }

        public int getBallCount() {
            return ballCount;
        }

        @Override
        public String toString() {
            return getName();
        }
    }
    /**
     * A separate type from gameId, so its constants cannot be passed where a gameId is expected,
     * though names and values match.
     */
    public enum gamehomeId {
        SSQ("双色球", 7, R.drawable.ic_image_ssq),
        QLC("七乐彩", 8, R.drawable.ic_image_7lc),
        D3("福彩3D", 3, R.drawable.ic_image_3d),
        C530("30选5", 5, R.drawable.ic_image_30x5);

        private String name;
        private int ballCount;
        private int iconId;

        gamehomeId(String name, int ballCount, int iconId) {
            this.name = name;
            this.ballCount = ballCount;
            this.iconId = iconId;
        }

        public String getName() {
            return name;
        }

        public int getIconId() {
            return iconId;
        }

        public int getBallCount() {
            return ballCount;
        }

        @Override
        public String toString() {
            return getName();
        }
    }
}
