/*
 * Checks two message callbacks by feeding each an upstream Observable and sending what they emit
 * through an outer Observable.create emitter into a TestObserver. A page of game entities becomes
 * one row per game, in the same order, and each row holds only the game. An upstream failure
 * reaches the observer as an error whose message is 网络异常, and no rows are emitted before it.
 */
package com.gh.gamecenter.message.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.gh.gamecenter.message.entity.MessageGameEntity;
import com.gh.gamecenter.message.entity.MessageItemData;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

public class MessageCallbacksTest {

    @Test
    public void gamePageBecomesRowsCarryingOnlyTheGame() {
        MessageGameEntity first = new MessageGameEntity("m1", "求加速回复", null, null, new MessageGameEntity.Time(0L), null);
        MessageGameEntity second = new MessageGameEntity("m2", "", null, null, new MessageGameEntity.Time(0L), null);
        // The callback is built on the outer emitter, so rows receives whatever the callback
        // emits, completes or fails with. Observable.just delivers to its subscriber during
        // subscribe, so test() already holds the result when the assertions run.
        TestObserver<List<MessageItemData>> rows = Observable.<List<MessageItemData>>create(emitter ->
                Observable.just(Arrays.asList(first, second)).subscribe(new GameMessageCallback(emitter))).test();

        rows.assertComplete();
        List<MessageItemData> page = rows.values().get(0);
        assertEquals(2, page.size());
        assertSame(first, page.get(0).getGame());
        assertNull(page.get(0).getMessage());
        assertNull(page.get(0).getKeFu());
        // The second row is checked by id, which shows that the order of the page is kept.
        assertEquals("m2", page.get(1).getGame().getId());
    }

    @Test
    public void failedPageEndsInTheNetworkError() {
        TestObserver<List<MessageItemData>> rows = Observable.<List<MessageItemData>>create(emitter ->
                Observable.<List<Object>>error(new IOException("timeout")).subscribe(new KeFuMessageCallback(emitter))).test();

        rows.assertNoValues();
        rows.assertError(error -> "网络异常".equals(error.getMessage()));
    }
}
