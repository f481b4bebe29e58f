package bramelia.attributerpgfied;

import static bramelia.attributerpgfied.Game.CONFIRM;
import static bramelia.attributerpgfied.Game.OPEN_ARPG;
import static bramelia.attributerpgfied.Game.assertHas;
import static bramelia.attributerpgfied.Game.assertShows;
import static bramelia.attributerpgfied.Game.play;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

import bramelia.attributerpgfied.gui.ARPGWidget;
import bramelia.attributerpgfied.screens.ARPGScreen;

/** The ARPG screen's plus and minus rules on points, the server's check of the points on confirm, and the button's click area. */
class ScreenRulesTest {

    @Test
    void aNewChangeNeedsASparePointAndUndoingFreesIt() throws Exception {
        String out = play("join Steve\n/arpg points add Steve 1\n" + OPEN_ARPG
                + "click 138 91\nclick 138 91\nscreen\nclick 80 91\nclick 138 111\nclick 80 91\nscreen\n");
        assertShows(out, "> click 138 91", "> click 138 91", "> screen");
        // two clicks on health plus with one point: one step queued, no point left
        assertHas(out, "class_7842 \"301\" at 203,94", "class_7842 \"0 (#ffff00)\" at 207,74");
        // minus undoes it, the freed point goes to resistance, then health minus has no spare point
        assertShows(out, "> click 80 91", "> click 138 111", "> click 80 91", "> screen");
        String last = out.substring(out.lastIndexOf("> screen"));
        assertHas(last, "class_7842 \"300\" at 203,94", "class_7842 \"1\" at 203,114", "class_7842 \"0 (#ffff00)\" at 207,74");
    }

    @Test
    void theButtonsCountThePointsLeftAfterAConfirm() throws Exception {
        String out = play("join Steve\n/arpg points add Steve 10\n" + OPEN_ARPG + "click 138 91\n".repeat(5) + CONFIRM
                + "click 138 91\n".repeat(6) + "screen\n" + CONFIRM + "/arpg points get Steve\n");
        assertHas(out, "class_7842 \"310\" at 203,94", "class_7842 \"0 (#ffff00)\" at 207,74", "Steve has 0 points");
    }

    @Test
    void aClickOffTheArpgButtonLeavesTheScreenOpen() {
        ARPGScreen screen = new ARPGScreen(class_2561.method_43470("ARPG"));
        class_310.method_1551().field_1755 = screen;
        new ARPGWidget(203, 200, 24, 24, class_2561.method_43470("ARPG")).method_25402(10, 10, 0);
        assertSame(screen, class_310.method_1551().field_1755);
    }

    @Test
    void theServerRefusesChangesBeyondThePlayersPoints() throws Exception {
        String out = play("join Steve\n/arpg points add Steve 2\n" + OPEN_ARPG + "click 138 91\nclick 138 91\n"
                + "/arpg points add Steve -1\n" + CONFIRM + "close\n" + OPEN_ARPG + "screen\n/arpg points get Steve\n");
        assertHas(out, "class_7842 \"300\" at 203,94", "Steve has 1 points");
    }
}
