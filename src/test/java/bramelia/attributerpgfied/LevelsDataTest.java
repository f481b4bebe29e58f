/*
 * Checks level-up arithmetic through console scripts: exp is added to a player, then the level,
 * exp and point counts are read back with the STATE queries.
 */
package bramelia.attributerpgfied;

import static bramelia.attributerpgfied.Game.assertShows;
import static bramelia.attributerpgfied.Game.play;

import org.junit.jupiter.api.Test;

/** The level thresholds, the carry-over of exp and the floors of LevelsData. */
class LevelsDataTest {

    /**
     * Repeated queries get a space after the name (the replace with 'Steve '). This makes each
     * echoed command line differ, so assertShows picks out the later block.
     */
    private static final String STATE = "/arpg levels get Steve\n/arpg exp get Steve\n/arpg points get Steve\n";

    @Test
    void levelUpsKeepTheRemainderAndCoverEveryLevelTheGainSpans() throws Exception {
        // Three players let each case start from zero. Steve crosses exactly at 100, Alex
        // overshoots in two gains, and Ann spans several levels in one gain.
        String out = play("join Steve\njoin Alex\njoin Ann\n"
                + "/arpg exp add Steve 99\n" + STATE
                + "/arpg exp add Steve 1\n" + STATE.replace("Steve", "Steve ")
                + "/arpg exp add Alex 95\n/arpg exp add Alex 10\n" + STATE.replace("Steve", "Alex")
                + "/arpg exp add Ann 250\n" + STATE.replace("Steve", "Ann")
                + "/arpg exp add Ann 199\n" + STATE.replace("Steve", "Ann "));
        assertShows(out, "Steve has 0 levels", "> /arpg exp get Steve", "Steve has 99 exp");
        // Reaching exactly 100 exp gives level 1 and one point, and leaves 0 exp.
        assertShows(out, "Steve has 1 levels", "> /arpg exp get Steve ", "Steve has 0 exp", "> /arpg points get Steve ", "Steve has 1 points");
        // 95 + 10 = 105, which levels up once and keeps 5.
        assertShows(out, "Alex has 1 levels", "> /arpg exp get Alex", "Alex has 5 exp", "> /arpg points get Alex", "Alex has 1 points");
        // level 0 and level 1 need 100 each, level 2 needs 200, level 3 needs 250
        assertShows(out, "Ann has 2 levels", "> /arpg exp get Ann", "Ann has 50 exp", "> /arpg points get Ann", "Ann has 2 points");
        // Ann's 50 + 199 = 249 passes level 2's 200 and keeps 49, which earns a third point.
        assertShows(out, "Ann has 3 levels", "> /arpg exp get Ann ", "Ann has 49 exp", "> /arpg points get Ann ", "Ann has 3 points");
    }

    @Test
    void nothingDropsBelowZero() throws Exception {
        // Exp goes below zero both at level 0 and after two levels, and 30 - 80 overshoots. Then
        // levels and points are cut by more than the player holds.
        String out = play("join Steve\n/arpg exp add Steve -50\n/arpg levels add Steve 2\n/arpg exp add Steve -10\n/arpg exp add Steve 30\n"
                + "/arpg exp add Steve -80\n" + STATE + "/arpg levels add Steve -5\n/arpg points add Steve -9\n" + STATE.replace("Steve", "Steve "));
        // The command still reports the negative amount as added.
        assertShows(out, "> /arpg exp add Steve -50", "Added -50 exp to Steve");
        // losing exp with none, or more exp than there is, empties it without losing a level
        assertShows(out, "Steve has 2 levels", "> /arpg exp get Steve", "Steve has 0 exp", "> /arpg points get Steve", "Steve has 2 points");
        // Taking 5 levels from 2 and 9 points from 2 both stop at 0.
        assertShows(out, "Steve has 0 levels", "> /arpg exp get Steve ", "Steve has 0 exp", "> /arpg points get Steve ", "Steve has 0 points");
    }
}
