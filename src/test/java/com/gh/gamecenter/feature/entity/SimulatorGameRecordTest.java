/*
 * Round-trips a GameEntity through toSimulatorGameRecord and back through toGameEntity, checking
 * that the simulator type, simulator and description all survive. The utility library is given the
 * Robolectric application before each test.
 */
package com.gh.gamecenter.feature.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A stored simulator game, read back for the offline list of simulator games, keeps what its
 * launch needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimulatorGameRecordTest {

    @Before
    public void initAppContext() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storedGameComesBackWithItsSimulator() {
        GameEntity game = new GameEntity("g1", "Game");
        game.setSimulatorType("FBA");
        // An empty SimulatorEntity is enough, because the check below is on identity, not on
        // content.
        game.setSimulator(new SimulatorEntity());
        game.setDes("街机");

        GameEntity listed = game.toSimulatorGameRecord().toGameEntity();

        assertEquals("FBA", listed.getSimulatorType());
        // The record hands back the same SimulatorEntity instance, not a rebuilt one.
        assertSame(game.getSimulator(), listed.getSimulator());
        assertEquals("街机", listed.getDes());
    }
}
