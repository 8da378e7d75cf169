/*
 * Checks that a swap-plus partial move is passed on to the overload that submits it, and that the
 * caller's callback hears of it only after that submit succeeds. newManager records what reaches
 * the six-argument overload and keeps its submit callback in a field. Each test then plays the
 * server's answer by calling that callback itself.
 */
package com.meldelix.words2.move.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoveManagerSwapPlusTest {

    private ISubmitGameActionCallback submitCallback;
    private String sentTileIds;
    private int sentPartialMoveIndex;
    private int sentMoveIndex;
    private long sentChecksum;
    private List<Integer> reportedTiles;
    private long reportedGameId;

    private MoveManager newManager() {
        // Every dependency is null and only the six-argument overload is replaced, so the overload
        // the tests call runs its real code and has to reach this one.
        return new MoveManager(null, null, null, null, null, null, null, null, null, "app", null, null, null, null) {
            @Override
            public void addSwapPlusPartialMove(long gameId, String tileIds, int partialMoveIndex, int moveIndex, long boardChecksum, ISubmitGameActionCallback callback) {
                sentTileIds = tileIds;
                sentPartialMoveIndex = partialMoveIndex;
                sentMoveIndex = moveIndex;
                sentChecksum = boardChecksum;
                submitCallback = callback;
            }
        };
    }

    @Test
    public void boardSwapPlusIsSentAndReportedOnceSubmitted() throws Exception {
        newManager().addSwapPlusPartialMove(42L, "7,9", 3, 5, 99L, (gameId, tileIndex, expire, replaced) -> {
            reportedGameId = gameId;
            reportedTiles = replaced;
        });

        assertEquals("7,9", sentTileIds);
        // The caller passed 3 and then 5. Here 5 arrives as the partial move index and 3 as the
        // move index.
        assertEquals(5, sentPartialMoveIndex);
        assertEquals(3, sentMoveIndex);
        assertEquals(99L, sentChecksum);
        // Nothing is reported while the submit has not answered.
        assertNull(reportedTiles);

        // Plays a successful server answer; the report to the caller happens inside this call.
        submitCallback.onSubmitFinished(null);
        assertEquals(42L, reportedGameId);
        // The report carries the partial move index, 5, as a one-element list.
        assertEquals(Collections.singletonList(5), reportedTiles);
    }

    @Test
    public void failedSubmitReportsNothing() throws Exception {
        newManager().addSwapPlusPartialMove(42L, "7,9", 3, 5, 99L, (gameId, tileIndex, expire, replaced) -> reportedTiles = replaced);
        // A failed submit must not reach the caller's callback at all.
        submitCallback.onSubmitFailed(AppModelErrorCode.SERVER_ERROR, "boom");
        assertNull(reportedTiles);
    }
}
