/*
 * Sets the text of the activity's tvFlUseMovieTicketLotteryAndLevelWithdrawUser when invoked with
 * a ticket count. The text is first built from a decoded prefix, the episode index and a decoded
 * suffix. If the balance bean holds two or more ticket numbers, that text is then replaced by
 * either a first-to-last range or all numbers joined.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

/**
 * It is called as a plain function of one Int. When the bean is null, only the episode text is
 * set.
 */
class CanUserMovieTicketIndexCallback(
    val dramaPlayActivity: DramaPlayActivity,
    val episode: DramaItem.Episode,
    val movieTicketBalanceBean: MovieTicketBalanceBean?
) : (Int) -> Unit {
    override fun invoke(ticketIndex: Int) {
        // This text stays when the bean is null or its ticket list is null or has fewer than two
        // entries.
        dramaPlayActivity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(
            byteArrayOf(
                12,
                18,
                47,
                -14,
                -35,
                82,
                83,
                84,
                -25,
                38,
                11,
                23,
                9,
                -4,
                -17,
                -35,
                -53,
                8
            ),
            byteArrayOf(
                60,
                55,
                90,
                110,
                -70,
                37,
                46,
                14,
                124,
                8,
                -108,
                39,
                -38,
                -98,
                -31,
                37
            )
        ) + episode.episodeIndex + StringDecoder.decode(
            byteArrayOf(55),
            byteArrayOf(45)
        )

        movieTicketBalanceBean?.let {
            val ticketNumberList = it.ticketNumbers
            // The size check also rejects empty lists, so a single ticket number keeps the episode
            // text.
            if (!ticketNumberList.isNullOrEmpty() && ticketNumberList.size > 1) {
                val firstTicket = ticketNumberList.first()
                val lastTicket = ticketNumberList.last()
                //如果数字相差index-1，说明是连号，就直接显示连号第一个最后一个，
                if (lastTicket - firstTicket == ticketIndex - 1) {
                    dramaPlayActivity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        StringDecoder.decode(
                            byteArrayOf(116, 123, -14, 126, 48, 12),
                            byteArrayOf(32, 66, -111, 26, 66, 110, -118, -103)
                        ) + firstTicket + "-" + lastTicket + StringDecoder.decode(
                            byteArrayOf(-124, -12, -119),
                            byteArrayOf(-29, -110, 29, -116, -121, -23, -39, -65)
                        )
                } else {
                    //不是连号，就循环显示所有的
                    var ticketIndexStr = ""
                    // Otherwise the numbers are concatenated in list order between the two decoded
                    // parts.
                    ticketNumberList.forEach { ticketNumber ->
                        if (ticketIndexStr != "") {
                            ticketIndexStr += ""
                        }
                        ticketIndexStr += ticketNumber
                    }
                    dramaPlayActivity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        StringDecoder.decode(
                            byteArrayOf(10, 47, 79, 85, 54, -22),
                            byteArrayOf(72, 91, 47, 121, 74, -44, 70, -19)
                        ) + ticketIndexStr + StringDecoder.decode(
                            byteArrayOf(6),
                            byteArrayOf(80, 45, 22, -108, 113, 125, 7, -117)
                        )
                }
            }
        }
    }
}
