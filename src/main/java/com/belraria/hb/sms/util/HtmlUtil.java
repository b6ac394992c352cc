/*
 * Builds the HTML strings that show lottery bets and draw results, colouring numbers with font
 * tags and joining them with "&nbsp;" and "<br/>". getStakeOrder and getStakePrizeBall split a
 * record and pick a per-game formatter by game id, and each formatter wraps its pieces through
 * getFontLabel. The prize formatters compare each shown number against a reference set and print
 * it red or blue on a match and grey otherwise. The SSQ generators produce either a plain
 * "reds:blue" string or a Spanned from Html.fromHtml. All members are static, and the only field
 * is a constant, so calls share no state and need no order.
 */
package com.belraria.hb.sms.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.belraria.library.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HtmlUtil implements Const {
	
	/**
	 * Fixed at true, so getSepartor returns its separator argument and every stake summary breaks
	 * onto a new line before its play-type label.
	 */
	private static final boolean NEED_SEPARTOR = true;

	/**
	 * Each preset-colour helper only fixes the colour passed to getFontLabel.
	 */
	public static String getCommonFontLabel(String value) {
		return getFontLabel(value, "#333333");
	}

	public static String getGreyFontLabel(String value) {
		return getFontLabel(value, "#434343");
	}

	public static String getRedFontLabel(String value) {
		return getFontLabel(value, "#E60012");
	}

	public static String getBlueFontLabel(String value) {
		return getFontLabel(value, "#2F73FE");
	}

	public static String getFontLabel(Context context, int resourceId,
			String color) {
		// resourceId must name a string resource in context, or getString throws
		// Resources.NotFoundException.
		String value = context.getString(resourceId);
		return getFontLabel(value, color);
	}

	/**
	 * Value and color go into the markup unescaped, so any tags or entities in value stay live
	 * after Html.fromHtml. The stake formatters below rely on this to pass "&nbsp;" through.
	 */
	public static String getFontLabel(String value, String color) {
		// For example, getFontLabel("07", "#E60012") gives <font color="#E60012">07</font>, and a
		// null value is appended as the text "null".
		StringBuffer htmlValue = new StringBuffer();
		htmlValue.append("<font color=\"" + color + "\">");
		htmlValue.append(value);
		htmlValue.append("</font>");
		return htmlValue.toString();
	}

	/**
	 * Builds a random draw of six red balls, each followed by one "&nbsp;", then a single blue
	 * ball.
	 */
	public static Spanned generateHtmlSSQNum() {
		String[] reds = BallUtil.generateSsqRedNum(6);
		String[] blues = BallUtil.generateSsqBlueNum(1);
		StringBuffer sb = new StringBuffer();
		for (String red : reds) {
			sb.append(getRedFontLabel(red));
			sb.append("&nbsp;");
		}
		sb.append(getBlueFontLabel(blues[0]));
		return Html.fromHtml(sb.toString());
	}

	/**
	 * 获取注单详情
	 * 
	 * @param gameId
	 * @param stakeBall
	 * @return
	 */
	public static String getStakeOrder(String gameId, String stakeBall) {
		// stakeBall is a semicolon record "stake;playType;amount;money". Fewer than four fields
		// throws ArrayIndexOutOfBoundsException, and the stake part must not itself contain ";".
		String[] stakeBalls = stakeBall.split(";");
		String stake = stakeBalls[0];
		String playType = stakeBalls[1];
		String amount = stakeBalls[2];
		String money = stakeBalls[3];

		// Game ids are matched exactly and case-sensitively, and "HB305" is rendered by
		// getHB225StakeOrder.
		if ("SSQ".equals(gameId)) {
			return getSSQStakeOrder(stake, playType, amount, money);
		} else if ("QLC".equals(gameId)) {
			return getQLCStakeOrder(stake, playType, amount, money);
		} else if ("D3".equals(gameId)) {
			return getD3StakeOrder(stake, playType, amount, money);
		}else if("HB305".equals(gameId)){
			return getHB225StakeOrder(stake, playType, amount, money);
		}
		// Any other game id yields null, so callers must handle a missing summary.
		return null;
	}

	/**
	 * 双色球投注详情
	 * 
	 * @param stake
	 * @param playType
	 * @param amount
	 * @param money
	 * @return
	 */
	public static String getSSQStakeOrder(String stake, String playType,
			String amount, String money) {
		// Layout is the numbers, then the break from getSepartor, then the grey play-type label,
		// then the shared count and money tail. A playType other than "0", "1" or "2" skips the
		// numbers and label and leaves only the tail.
		StringBuffer sb = new StringBuffer();
		if ("0".equals(playType)) {
			String redBall = BallUtil.splitSSQRedBall(stake);
			// HTML collapses runs of spaces, so each space becomes two "&nbsp;" to keep the balls
			// visibly apart.
			redBall = redBall.replace(" ", "&nbsp;&nbsp;");
			sb.append(getRedFontLabel(redBall));
			sb.append("&nbsp;&nbsp;");
			String blueBall = BallUtil.splitSSQBlueBall(stake);
			blueBall = blueBall.replace(" ", "&nbsp;&nbsp;");
			sb.append(getBlueFontLabel(blueBall));
			sb.append(getSepartor("<br/>", "&nbsp;&nbsp;"));
			sb.append(getGreyFontLabel("单式"));
		} else if ("1".equals(playType)) {
			String redBall = BallUtil.splitSSQRedBall(stake);
			redBall = redBall.replace(" ", "&nbsp;&nbsp;");
			sb.append(getRedFontLabel(redBall));
			sb.append("&nbsp;&nbsp;");
			String blueBall = BallUtil.splitSSQBlueBall(stake);
			blueBall = blueBall.replace(" ", "&nbsp;&nbsp;");
			sb.append(getBlueFontLabel(blueBall));
			sb.append(getSepartor("<br/>", "&nbsp;&nbsp;"));
			sb.append(getGreyFontLabel("复式"));
		} else if ("2".equals(playType)) {
			// A dan-tuo stake is "dan:tuo:blue" with comma lists. For example, "01,02:03,04,05:06"
			// shows "(01&nbsp;&nbsp;02)&nbsp;03&nbsp;&nbsp;04&nbsp;&nbsp;05" in red, then 06 in
			// blue. Fewer than three parts throws ArrayIndexOutOfBoundsException.
			String[] stakes = stake.split(":");
			String leadingRed = stakes[0];
			String surplusRed = stakes[1];
			String blue = stakes[2];
			leadingRed = leadingRed.replace(",", "&nbsp;&nbsp;");
			surplusRed = surplusRed.replace(",", "&nbsp;&nbsp;");

			sb.append(getRedFontLabel("(" + leadingRed + ")&nbsp;" + surplusRed));
			sb.append("&nbsp;");

			blue = blue.replace(",", "&nbsp;&nbsp;");
			sb.append(getBlueFontLabel(blue));
			sb.append(getSepartor("<br/>", "&nbsp;&nbsp;"));
			sb.append(getGreyFontLabel("胆拖"));
		}
		// This tail is shared by all play types: two spaces, the count in red with "注", then the
		// money in red with "元".
		sb.append("&nbsp;&nbsp;");
		sb.append(getRedFontLabel(amount));
		sb.append(getGreyFontLabel("注"));
		sb.append(getRedFontLabel(money));
		sb.append(getGreyFontLabel("元"));
		return sb.toString();
	}

	/**
	 * 七乐彩投注详情
	 * 
	 * @param stake
	 * @param playType
	 * @param amount
	 * @param money
	 * @return
	 */
	public static String getQLCStakeOrder(String stake, String playType,
			String amount, String money) {
		StringBuffer sb = new StringBuffer();
		// All numbers go into one red run with each comma widened to two spaces. playType only
		// chooses the label, and an unknown value appends no label.
		stake = stake.replace(",", "&nbsp;&nbsp;");
		sb.append(getRedFontLabel(stake));
		sb.append(getSepartor("<br/>", "&nbsp;&nbsp;"));
		if ("0".equals(playType)) {
			sb.append(getGreyFontLabel("单式"));
		} else if ("1".equals(playType)) {
			sb.append(getGreyFontLabel("复式"));
		} else if ("2".equals(playType)) {
			sb.append(getGreyFontLabel("胆拖"));
		}
		sb.append("&nbsp;&nbsp;");
		sb.append(getRedFontLabel(amount));
		sb.append(getGreyFontLabel("注"));
		sb.append(getRedFontLabel(money));
		sb.append(getGreyFontLabel("元"));
		return sb.toString();
	}

	/**
	 * 福彩3D投注详情
	 * 
	 * @param stake
	 * @param playType
	 * @param amount
	 * @param money
	 * @return
	 */
	public static String getD3StakeOrder(String stake, String playType,
			String amount, String money) {
		// Every branch assigns stakeInfo. prizeGroup stays null for an unknown playType, and the
		// label slot then shows the text "null".
		String stakeInfo;
		String prizeGroup = null;
		// 直选
		if ("0".equals(playType)
				|| "6".equals(playType)) {
			stakeInfo = BallUtil.splitD3DsBall(stake);
			prizeGroup = "3D直选";
		} else if ("5".equals(playType)) {
			// For playType "5", the same splitter serves both kinds of stake, and only the label
			// depends on BallUtil.isZ3Ds.
			if (BallUtil.isZ3Ds(stake)) {
				prizeGroup = "组三单式";
			} else {
				prizeGroup = "组六";
			}
			stakeInfo = BallUtil.splitD3Z3Z6DsBall(stake);
		} else if ("7".equals(playType)) {
			prizeGroup = "组三复式";
			stakeInfo = BallUtil.splitD3Z3FsBall(stake);
		} else if ("8".equals(playType)) {
			prizeGroup = "组六";
			stakeInfo = BallUtil.splitD3Z6DsBall(stake);
		} else if("11".equals(playType)){
			prizeGroup = "单选包点";
			stakeInfo = getRedFontLabel(stake);
		} else if("12".equals(playType)){
			prizeGroup = "组三包点";
			stakeInfo = getRedFontLabel(stake);
		}else if("13".equals(playType)){
			prizeGroup = "组六包点";
			stakeInfo = getRedFontLabel(stake);
		}else {
			stakeInfo = stake;
			prizeGroup = null;
		}
		StringBuffer sb = new StringBuffer();
		// stakeInfo is wrapped in red whichever branch produced it.
		sb.append(getRedFontLabel(stakeInfo));
		sb.append(getSepartor("<br/>", "&nbsp;&nbsp;"));
		sb.append(getGreyFontLabel(prizeGroup));
		sb.append("&nbsp;&nbsp;");
		sb.append(getRedFontLabel(amount));
		sb.append(getGreyFontLabel("注"));
		sb.append(getRedFontLabel(money));
		sb.append(getGreyFontLabel("元"));
		return sb.toString();
	}
	
	
	/**
	 * HB305投注详情
	 * @param stake
	 * @param playType
	 * @param amount
	 * @param money
	 * @return
	 */
	public static String getHB225StakeOrder(String stake, String playType,
			String amount, String money){
		StringBuffer sb = new StringBuffer();
		stake = stake.replace(",", "&nbsp;&nbsp;");
		sb.append(getRedFontLabel(stake));
		sb.append(getSepartor("<br/>", "&nbsp;&nbsp;"));
		if ("0".equals(playType)) {
			sb.append(getGreyFontLabel("单式"));
		} else if ("1".equals(playType)) {
			sb.append(getGreyFontLabel("复式"));
		} else if ("2".equals(playType)) {
			sb.append(getGreyFontLabel("胆拖"));
		}
		sb.append("&nbsp;&nbsp;");
		sb.append(getRedFontLabel(amount));
		sb.append(getGreyFontLabel("注"));
		sb.append(getRedFontLabel(money));
		sb.append(getGreyFontLabel("元"));
		return sb.toString();
	}

	/**
	 * 双色球 随机生成一注号码
	 * 
	 * @return eg:01,02,03,04,05,06:07
	 */
	public static String generateSSQNum() {
		String[] reds = BallUtil.generateSsqRedNum(6);
		String[] blues = BallUtil.generateSsqBlueNum(1);
		StringBuffer sb = new StringBuffer();
		// i tracks the position so that only the last red is followed by ":" instead of ",". This
		// produces the "reds:blue" form that generateSSQNum(String) splits apart again.
		int i = 0;
		for (String red : reds) {
			if (i == reds.length - 1) {
				sb.append(red);
				sb.append(":");
			} else {
				sb.append(red);
				sb.append(",");
			}
			i++;
		}
		sb.append(blues[0]);
		return sb.toString();
	}

	/**
	 * 双色球 Html显示
	 * 
	 * @param ssq
	 * @return
	 */
	public static Spanned generateSSQNum(String ssq) {
		// Expects "reds:blues" as built by generateSSQNum(); a string with no ":" throws on
		// str[1].
		String[] str = ssq.split(":");
		String[] reds = str[0].split(",");
		String[] blues = str[1].split(",");
		return generateSSQNum(reds, blues);
	}

	/**
	 * 双色球 Html显示
	 * 
	 * @param reds
	 * @param blues
	 * @return
	 */
	public static Spanned generateSSQNum(String[] reds, String[] blues) {
		// Each red is followed by one "&nbsp;", and only the first blue is shown even if blues
		// holds more.
		StringBuffer sb = new StringBuffer();
		for (String red : reds) {
			sb.append(getRedFontLabel(red));
			sb.append("&nbsp;");
		}
		sb.append(getBlueFontLabel(blues[0]));
		return Html.fromHtml(sb.toString());
	}

	/**
	 * 根据游戏获取投注注单奖号
	 * 
	 * @param gameId
	 * @param stakeBall
	 * @param prizeBall
	 * @param playType
	 * @return
	 */
	public static String getStakePrizeBall(String gameId, String stakeBall,
			String prizeBall, String playType) {
		// 未开奖
		if (StringUtil.isEmpty(prizeBall)) {
			// An empty prize string means no draw yet and gives "" rather than null, while an
			// unknown game below gives null.
			return "";
		}

		if ("SSQ".equals(gameId)) {
			return getSSQStakePrizeBall(stakeBall, prizeBall, playType);
		} else if ("QLC".equals(gameId)) {
			return getQLCStakePrizeBall(stakeBall, prizeBall, playType);
		} else if ("D3".equals(gameId)) {
			return getD3StakePrizeBall(stakeBall, prizeBall, playType);
		}
		return null;
	}

	/**
	 * 双色球投注奖号
	 * 
	 * @param stakeBall
	 * @param prizeBall
	 * @param playType
	 * @return
	 */
	public static String getSSQStakePrizeBall(String stakeBall,
			String prizeBall, String playType) {
		StringBuffer sb = new StringBuffer();
		List<String> red = null;
		List<String> blue = null;

		// stakeBall is the reference set here: PrizeBallUtil.parseSSQPrizeBall must yield at least
		// seven entries, the first six taken as reds and the seventh as blue. When stakeBall is
		// empty, both lists stay empty and every number shows grey.
		if (StringUtil.isEmpty(stakeBall)) {
			red = new ArrayList<String>();
			blue = new ArrayList<String>();
		} else {
			String[] str = PrizeBallUtil.parseSSQPrizeBall(stakeBall);
			String[] reds = new String[6];
			System.arraycopy(str, 0, reds, 0, 6);
			String[] blues = new String[1];
			System.arraycopy(str, 6, blues, 0, 1);
			red = Arrays.asList(reds);
			blue = Arrays.asList(blues);
		}
		int i = 0;
		// prizeBall holds one or more lines to display separated by "#", and each line is followed
		// by "<br/>".
		String[] prizeBalls = prizeBall.split("#");
		// 获取开奖中奖号码
		for (String ball : prizeBalls) {
			// Single and multiple lines are "reds:blues" with comma lists. A red found in the
			// reference reds prints red, a blue found in the reference blue prints blue, and all
			// others print grey.
			if ("0".equals(playType)
					|| "1".equals(playType)) {
				String reds = getSSQStakeRedBalls(ball);
				String blues = getSSQStakeBlueBalls(ball);
				for (String red2 : reds.split(",")) {
					if (red.contains(red2)) {
						sb.append(getRedFontLabel(red2));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(red2));
						sb.append("&nbsp;");
					}
				}
				sb.append(getGreyFontLabel(":"));
				sb.append("&nbsp;");
				for (String blue2 : blues.split(",")) {
					if (blue.contains(blue2)) {
						sb.append(getBlueFontLabel(blue2));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(blue2));
						sb.append("&nbsp;");
					}
				}
			} else if ("2".equals(playType)) {
				// Dan-tuo lines are "dan:tuo:blue". The dan codes are bracketed and the tuo codes
				// follow, and both are matched against the reference reds.
				String[] stake = ball.split(":");
				String dCode = stake[0];
				String tCode = stake[1];
				String blues = stake[2];

				String[] dCodeArr = dCode.split(",");
				String[] tCodeArr = tCode.split(",");
				String[] blueArr = blues.split(",");

				sb.append(getGreyFontLabel("("));
				for (String subStr : dCodeArr) {
					if (red.contains(subStr)) {
						sb.append(getRedFontLabel(subStr));
					} else {
						sb.append(getGreyFontLabel(subStr));
					}
					// i counts dan codes within the current line so no "&nbsp;" follows the last
					// one before ")".
					if (i != dCodeArr.length - 1) {
						sb.append("&nbsp;");
					}
					i++;
				}
				sb.append(getGreyFontLabel(")"));
				for (String subStr : tCodeArr) {
					if (red.contains(subStr)) {
						sb.append(getRedFontLabel(subStr));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(subStr));
						sb.append("&nbsp;");
					}
				}
				sb.append(":");
				sb.append("&nbsp;");
				for (String blue2 : blueArr) {
					if (blue.contains(blue2)) {
						sb.append(getBlueFontLabel(blue2));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(blue2));
						sb.append("&nbsp;");
					}
				}

				i = 0;
			}
			sb.append(("<br/>"));
		}
		// Split always yields at least one line, and each line ends with the five-character
		// "<br/>", so this removes exactly the final break. For example, lines "a#b" give
		// "a<br/>b".
		return sb.substring(0, sb.length() - 5).toString();
	}

	/**
	 * 双色球赠送
	 * 
	 * @param prizeBall
	 * @param stakeBall
	 * @param playType
	 * @return
	 */
	public static String getSSQGivePrizeBall(String prizeBall, String stakeBall,
			String playType) {
		StringBuffer sb = new StringBuffer();
		List<String> red = null;
		List<String> blue = null;

		// Same rendering as getSSQStakePrizeBall with the roles swapped: prizeBall gives the
		// reference reds and blue, and stakeBall gives the "#"-separated "reds:blues" lines. There
		// is no dan-tuo branch, so playType is never read.
		if (StringUtil.isEmpty(prizeBall)) {
			red = new ArrayList<String>();
			blue = new ArrayList<String>();
		} else {
			String[] str = PrizeBallUtil.parseSSQPrizeBall(prizeBall);
			String[] reds = new String[6];
			System.arraycopy(str, 0, reds, 0, 6);
			String[] blues = new String[1];
			System.arraycopy(str, 6, blues, 0, 1);
			red = Arrays.asList(reds);
			blue = Arrays.asList(blues);
		}
		// 获取开奖中奖号码
		for (String ball : stakeBall.split("#")) {
			String reds = getSSQStakeRedBalls(ball);
			String blues = getSSQStakeBlueBalls(ball);
			for (String red2 : reds.split(",")) {
				if (red.contains(red2)) {
					sb.append(getRedFontLabel(red2));
					sb.append("&nbsp;");
				} else {
					sb.append(getGreyFontLabel(red2));
					sb.append("&nbsp;");
				}
			}
			sb.append(getGreyFontLabel(":"));
			sb.append("&nbsp;");
			for (String blue2 : blues.split(",")) {
				if (blue.contains(blue2)) {
					sb.append(getBlueFontLabel(blue2));
					sb.append("&nbsp;");
				} else {
					sb.append(getGreyFontLabel(blue2));
					sb.append("&nbsp;");
				}
			}

			sb.append(("<br/>"));
		}
		// Removes the trailing "<br/>" the same way as the other prize formatters.
		return sb.substring(0, sb.length() - 5).toString();
	}

	/**
	 * 七乐彩投注奖号
	 * 
	 * @param stakeBall
	 * @param prizeBall
	 * @param playType
	 * @return
	 */
	public static String getQLCStakePrizeBall(String stakeBall,
			String prizeBall, String playType) {
		StringBuffer sb = new StringBuffer();
		List<String> balls = null;
		if (StringUtil.isEmpty(stakeBall)) {
			balls = new ArrayList<String>();
		} else {
			// All parsed entries go into one reference list, so a shown number prints red if it
			// matches any of them.
			balls = Arrays.asList(PrizeBallUtil.parseQLCPrizeBall(stakeBall));
		}
		// 获取开奖中奖号码
		for (String ball : prizeBall.split("#")) {
			if ("0".equals(playType)
					|| "1".equals(playType)) {
				String[] str = ball.split(",");
				for (String parseStr : str) {
					if (balls.contains(parseStr)) {
						sb.append(getRedFontLabel(parseStr));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(parseStr));
						sb.append("&nbsp;");
					}
				}
			} else if ("2".equals(playType)) {
				// Dan-tuo lines are "dan:tuo": the dan codes come first, then a bare ":", then the
				// tuo codes.
				String code[] = ball.split(":");
				String eggCode = code[0]; // 胆码
				String dragCode = code[1]; // 拖码
				for (String parseStr : eggCode.split(",")) {
					if (balls.contains(parseStr)) {
						sb.append(getRedFontLabel(parseStr));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(parseStr));
						sb.append("&nbsp;");
					}
				}
				sb.append(":");
				for (String parseStr : dragCode.split(",")) {
					if (balls.contains(parseStr)) {
						sb.append(getRedFontLabel(parseStr));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(parseStr));
						sb.append("&nbsp;");
					}
				}
			}
			sb.append("<br/>");
		}
		return sb.substring(0, sb.length() - 5).toString();
	}

	/**
	 * 3D奖号
	 * 
	 * @param stakeBall
	 * @param prizeBall
	 * @param playType
	 * @return
	 */
	public static String getD3StakePrizeBall(String stakeBall,
			String prizeBall, String playType) {
		StringBuffer sb = new StringBuffer();
		List<String> balls = null;
		// The three positions default to "", so with no reference every direct-selection digit
		// shows grey.
		String baisWei = "";
		String shiWei = "";
		String geWei = "";

		if (StringUtil.isEmpty(stakeBall)) {
			balls = new ArrayList<String>();
		} else {
			// Entries 0, 1 and 2 of the parsed reference are the hundreds, tens and units digits.
			// All entries also form the unordered list that the other play types use.
			String[] ball = PrizeBallUtil.parseD3PrizeBall(stakeBall);
			baisWei = ball[0];
			shiWei = ball[1];
			geWei = ball[2];
			balls = Arrays.asList(ball);
		}
		// 获取开奖中奖号码
		for (String ball : prizeBall.split("#")) {
			if ("0".equals(playType)
					|| "6".equals(playType)) {
				// 直选：按百位、十位、个位分别比对
				String[] stake = ball.split(":");
				// A direct line is "hundreds:tens:units", each a comma list, and a digit prints
				// red only if it equals the reference digit for its own position. For example,
				// with reference 1,2,3 the line "1,5:2:4" shows 1 red, 5 grey, 2 red and 4 grey.
				String[] bais = stake[0].split(",");
				String[] shis = stake[1].split(",");
				String[] ges = stake[2].split(",");
				for (String parseStr : bais) {
					if (baisWei.equals(parseStr)) {
						sb.append(getRedFontLabel(parseStr));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(parseStr));
						sb.append("&nbsp;");
					}
				}
				sb.append(":");
				sb.append("&nbsp;");
				for (String parseStr : shis) {
					if (shiWei.equals(parseStr)) {
						sb.append(getRedFontLabel(parseStr));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(parseStr));
						sb.append("&nbsp;");
					}
				}
				sb.append(":");
				sb.append("&nbsp;");
				for (String parseStr : ges) {
					if (geWei.equals(parseStr)) {
						sb.append(getRedFontLabel(parseStr));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(parseStr));
						sb.append("&nbsp;");
					}
				}
			} else {
				// Other play types ignore position: a digit prints red if it occurs anywhere in
				// the reference.
				for (String parseStr : ball.split(",")) {
					if (balls.contains(parseStr)) {
						sb.append(getRedFontLabel(parseStr));
						sb.append("&nbsp;");
					} else {
						sb.append(getGreyFontLabel(parseStr));
						sb.append("&nbsp;");
					}
				}
			}

			sb.append("<br/>");
		}
		return sb.substring(0, sb.length() - 5).toString();
	}

	/**
	 * 获取双色球红单蓝单
	 * 
	 * @param stake
	 *            int[6]:int[1]
	 * @return
	 */
	public static String getSSQStakeRedBalls(String stake) {
		// Returns the part before the first ":"; a stake with no ":" comes back whole.
		return stake.split(":")[0];
	}

	/**
	 * 获取双色球红单蓝单
	 * 
	 * @param stake
	 *            int[6]:int[1]
	 * @return
	 */
	public static String getSSQStakeBlueBalls(String stake) {
		// Returns the part between the first and any second ":"; a stake with no ":" throws
		// ArrayIndexOutOfBoundsException.
		return stake.split(":")[1];
	}

	/**
	 * 返回分隔符
	 * 
	 * @param separator
	 * @return
	 */
	public static String getSepartor(String separator, String space) {
		// Callers pass "<br/>" and "&nbsp;&nbsp;", so the numbers and label either sit on two
		// lines or share one; space is returned only when NEED_SEPARTOR is false.
		if (NEED_SEPARTOR)
			return separator;
		else
			return space;
	}

}
