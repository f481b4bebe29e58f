/*
 * Checks the client-side drawing and input through console scripts. 'screen' dumps the open
 * screen's widgets and textures with their positions, 'hover' and 'click' move the mouse, and the
 * output is searched for the expected lines.
 */
package bramelia.attributerpgfied;

import static bramelia.attributerpgfied.Game.CONFIRM;
import static bramelia.attributerpgfied.Game.OPEN_ARPG;
import static bramelia.attributerpgfied.Game.assertHas;
import static bramelia.attributerpgfied.Game.assertShows;
import static bramelia.attributerpgfied.Game.play;

import org.junit.jupiter.api.Test;

/** What the mod does on the client, one test each, played through the stand-in game's console. */
class ClientTest {

    @Test
    void screenShowsTheValuesTheServerSent() throws Exception {
        // Adding three levels also gives three points, which appear in yellow at 207,74. The dump
        // also lists 125 exp at 248,69, the 250 needed at 248,51, and the levels 4 and 3 at 247,43
        // and 247,77.
        String out = play("""
                join Steve
                /arpg levels add Steve 3
                /arpg exp add Steve 125
                /arpg stat setattack Steve 150
                """ + OPEN_ARPG + "screen\n");
        // level 3 needs 250 exp: 125 fills half of the 25-pixel bar
        assertHas(out, "class_7842 \"150\" at 203,174", "class_7842 \"3 (#ffff00)\" at 207,74", "class_7842 \"125\" at 248,69",
                "class_7842 \"250\" at 248,51", "class_7842 \"4\" at 247,43", "class_7842 \"3\" at 247,77",
                "texture attributerpgfied:textures/gui/expbar.png at 236,64 size 5x13 from 0,12");
    }

    @Test
    void inventoriesGetTheButtonWhichFollowsTheRecipeBook() throws Exception {
        // The recipe book is toggled twice so the button is checked both shifted and restored.
        // Creative mode then opens a different inventory.
        String out = play("""
                join Steve
                inventory
                screen
                recipebook
                screen
                recipebook
                screen
                close
                /gamemode creative Steve
                inventory
                screen
                """);
        // With the recipe book open, the button moves from x 203 to x 280, and it returns to 203
        // when the book closes.
        assertShows(out, "> screen", "screen class_490 \"Crafting\" mouse at 0,0", "  ARPGWidget \"ARPG\" at 203,200 size 24x24",
                "  texture attributerpgfied:textures/gui/btn.png at 203,200 size 24x48 from 0,0",
                "> recipebook", "> screen", "screen class_490 \"Crafting\" mouse at 0,0", "  ARPGWidget \"ARPG\" at 280,200 size 24x24",
                "  texture attributerpgfied:textures/gui/btn.png at 280,200 size 24x48 from 0,0",
                "> recipebook", "> screen", "screen class_490 \"Crafting\" mouse at 0,0", "  ARPGWidget \"ARPG\" at 203,200 size 24x24");
        // In the creative inventory the button sits at 203,185, which is 15 pixels higher than in
        // the survival one.
        assertShows(out, "screen class_481 \"Creative inventory\" mouse at 0,0", "  ARPGWidget \"ARPG\" at 203,185 size 24x24",
                "  texture attributerpgfied:textures/gui/btn.png at 203,185 size 24x48 from 0,0");
    }

    @Test
    void buttonDrawsItsHoverTextureAndOpensTheScreen() throws Exception {
        // 210,205 lies inside the 24x24 button at 203,200, so hovering draws btnh.png instead of
        // btn.png and clicking opens ARPGScreen.
        String out = play("join Steve\ninventory\nhover 210 205\nscreen\nclick 210 205\nscreen\n");
        assertShows(out, "  texture attributerpgfied:textures/gui/btnh.png at 203,200 size 24x48 from 0,0", "> click 210 205",
                "> screen", "screen ARPGScreen \"ARPG\" mouse at 210,205");
    }

    @Test
    void screenQueuesChangesWithColouredCostsAndConfirmSendsThem() throws Exception {
        // The screen is first opened with no points, then reopened after 2 are added. The hover at
        // 96,189 is over the confirm button, and the one at 279,91 shows the stats tooltip.
        String out = play("join Steve\n" + OPEN_ARPG + "hover 138 91\nscreen\n/arpg points add Steve 2\nclose\n" + OPEN_ARPG
                + "click 138 91\nhover 96 189\nscreen\nhover 279 91\nscreen\n" + CONFIRM + "screen\n/arpg points get Steve\n");
        assertShows(out, "> hover 138 91", "> screen");
        // The red '1' is the cost of health plus with no points. The green '1/2' is one queued
        // change against two points, and after the confirm '0/1' shows one point left.
        assertHas(out, "tooltip: 1 (#ff0000)", "tooltip: 1/2 (#00ff00)", "class_7842 \"301\" at 203,94",
                "tooltip: 20.0 / 0.0 / 0.0\n0.0 / 0.0 / 0.0\n0.1 / 0.0 / 0.6 / 0.3\n1.0 / 4.5\n1.0 / 0.0 / 3.0 / 0.0",
                "tooltip: 0/1 (#00ff00)", "Steve has 1 points");
    }
}
