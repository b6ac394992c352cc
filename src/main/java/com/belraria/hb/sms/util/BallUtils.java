/*
 * Turns draw-result strings into fixed-length ball arrays and fills a ViewGroup with BallView
 * rows. Each analyze method splits the string and keeps the parts only when their count matches
 * the game: 7 for SSQ, 8 for QLC, and 3 for D3 (split on "|") and K3. An empty string or a wrong
 * count gives an array of that length filled with nulls, so callers can index by position.
 * analyzeBalls picks the parser from an AppCode.gameId, and the group builders add views after the
 * layout's existing children.
 */
package com.belraria.hb.sms.util;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belraria.hb.sms.R;
import com.belraria.palmutils.widget.BallView;

import java.util.ArrayList;
import java.util.List;

public class BallUtils {
    private static final int red = 0xffff4444;
    private static final int blue = 0xff33b5e5;
    public static String[] analyzeSsqBalls(String ball) {
        if (TextUtils.isEmpty(ball)) {
            return createEmptyBalls(7);
        }
        // A limit of -1 keeps trailing empty strings, so "1,2,3,4,5,6," has 7 parts, with "" last,
        // and is accepted.
        String[] balls = ball.split(",", -1);
        if (balls.length == 7) {
            return balls;
        }
        return createEmptyBalls(7);
    }

    public static String[] analyzeD3Balls(String ball) {
        if (TextUtils.isEmpty(ball)) {
            return createEmptyBalls(3);
        }
        // "|" is escaped because split takes a regex; "1|2|3" gives three parts.
        String[] balls = ball.split("\\|", -1);
        if (balls.length == 3) {
            return balls;
        }
        return createEmptyBalls(3);
    }
    public static String[] analyzeK3Balls(String ball) {
        if (TextUtils.isEmpty(ball)) {
            return createEmptyBalls(3);
        }
        String[] balls = ball.split(",", -1);
        if (balls.length == 3) {
            return balls;
        }
        return createEmptyBalls(3);
    }
    public static String[] analyzeQlcBalls(String ball) {
        if (TextUtils.isEmpty(ball)) {
            return createEmptyBalls(8);
        }
        String[] balls = ball.split(",", -1);
        if (balls.length == 8) {
            return balls;
        }
        return createEmptyBalls(8);
    }

    public static String[] analyze522Balls(String ball) {
        if (TextUtils.isEmpty(ball)) {
            return createEmptyBalls(5);
        }
        String[] balls = ball.split(",", -1);
        if (balls.length == 5) {
            return balls;
        }
        return createEmptyBalls(5);
    }

    public static String[] analyzeBalls(String ball, AppCode.gameId gameId) {
        String[] balls;
        switch (gameId) {
            case SSQ:
                balls = analyzeSsqBalls(ball);
                break;
            case D3:
                balls = analyzeD3Balls(ball);
                break;
            case HBP3:
                balls = analyzeK3Balls(ball);
                break;
            case QLC:
                balls = analyzeQlcBalls(ball);
                break;
            default:
                // C530 and any game without a case get a zero-length array.
                balls = createEmptyBalls(0);
                break;
        }
        return balls;
    }

    /**
     * Red views come first, then blue. A null red list adds nothing and also skips the blue list,
     * while a null blue list stops after the reds.
     */
    public static void addBallGroups(ViewGroup ballLayout, List<String> redBalls, List<String> blueBalls) {
        if (redBalls == null) {
            return;
        }
        for (int i = 0; i < redBalls.size(); i++) {
            BallView redBallView = new BallView(ballLayout.getContext());
            redBallView.setNumber(redBalls.get(i));
            redBallView.setChecked(true);
            redBallView.setBallColor(ContextCompat.getColor(ballLayout.getContext(), R.color.red_ball_font_uncheck));

            ballLayout.addView(redBallView);
        }
        if (blueBalls == null) {
            return;
        }
        for (int i = 0; i < blueBalls.size(); i++) {
            BallView blueBallView = new BallView(ballLayout.getContext());
            blueBallView.setNumber(blueBalls.get(i));
            blueBallView.setChecked(true);
            blueBallView.setBallColor(ContextCompat.getColor(ballLayout.getContext(), R.color.blue_ball_font_uncheck));
            ballLayout.addView(blueBallView);
        }


    }

    public static List<BallView> createBallGroup(ViewGroup ballLayout, AppCode.gameId gameId) {
        return createBallGroup(ballLayout, gameId, false);
    }

    /**
     * Adds ballCount views with no numbers set, so callers fill them in later. The last view is
     * blue only for SSQ (6 red, 1 blue) and QLC (7 red, 1 blue). Each view gets
     * setAwarded(!openReward), so the two-argument overload ends up passing true. The returned
     * list holds every view created, in order.
     */
    public static List<BallView> createBallGroup(ViewGroup ballLayout, AppCode.gameId gameId, boolean openReward) {
        List<BallView> blueBallViews = new ArrayList<>();
        for (int i = 0; i < gameId.getBallCount(); i++) {
            BallView ballView = new BallView(ballLayout.getContext());
            ballView.setChecked(true);
            if (i == gameId.getBallCount() - 1 && (gameId == AppCode.gameId.SSQ || gameId == AppCode.gameId.QLC)) {
                ballView.setBallColor(ContextCompat.getColor(ballLayout.getContext(), R.color.blue_ball_font_uncheck));
            } else {
                ballView.setBallColor(ContextCompat.getColor(ballLayout.getContext(), R.color.red_ball_font_uncheck));
            }
            ballView.setAwarded(!openReward);
            ballLayout.addView(ballView);
            blueBallViews.add(ballView);
        }
        return blueBallViews;
    }

    private static String[] createEmptyBalls(int length) {
        return new String[length];
    }
}
