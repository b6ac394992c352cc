/*
 * A single bet with its numbers and play type. It is separate from, and much smaller than,
 * OrderDetail.Ticket.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class Ticket {
    @Expose
    private String ticketBalls;//具体投注，如：2,3,4,7|22,26|16|2 等
    @Expose
    private String playType;//玩法类型

    public String getTicketBalls() {
        return ticketBalls;
    }

    public void setTicketBalls(String ticketBalls) {
        this.ticketBalls = ticketBalls;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }
}
