/*
 * Pins down, case by case, the rules the mod's jobs rest on. It calls the mod's classes directly
 * where it can, and uses the shared Game from GameFixture where a world or a screen is needed.
 * Each case gives its input and the exact result, including boundary values such as rounding
 * edges, range ends, single-step sliders and malformed files. Tests keep to their own x ranges in
 * the shared worlds, and powered() takes fresh positions from nextX.
 */
package com.valteren.blam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipException;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

/** The rules, branches and error paths that the jobs rest on. */
class RulesTest {
    Game game;
    World server;
    /**
     * Raised by 4 before each powered() setup, so a block and its neighbour, at most one step off,
     * never meet the next setup.
     */
    int nextX = 3000;

    @BeforeEach
    void setUp() throws Exception {
        game = GameFixture.fromJar();
        server = game.serverWorld;
        game.close();
        GameFixture.messages();
    }

    @Test
    void facingComesFromTheYawRoundedToAQuarterTurn() {
        float[] yaws = {0, 44, 45, 90, 180, -90, 270, 315};
        // Quarter turns round to the nearest, with 45 going up: 0 and 44 give meta 2, 45 and 90
        // give 5, 180 gives 3, -90 and 270 give 4, and 315 wraps round to 2.
        int[] metas = {2, 2, 5, 5, 3, 4, 4, 2};
        for (int i = 0; i < yaws.length; i++) {
            game.place("oscBlock", 2000 + 3 * i, 64, 0, yaws[i]);
            assertEquals(metas[i], server.func_72805_g(2000 + 3 * i, 64, 0), "yaw " + yaws[i]);
        }
    }

    /** A block facing by meta, with a power source placed beside it at the offset. */
    private boolean powered(int meta, int dx, int dy, int dz, Block source, int level) {
        int x = nextX += 4;
        server.func_147465_d(x, 64, 0, RockBlockMain.oscBlock, meta, 3);
        server.func_147465_d(x + dx, 64 + dy, dz, source, level, 3);
        return BlockUtils.isIndirectlyGettingPower(server, x, 64, 0);
    }

    @Test
    void powerCountsFromAboveTheFacingAndTheSidesButNotTheOutputFace() {
        Block wire = Blocks.field_150488_af;
        // Meta 2 faces -z and outputs to +z. Power counts from above, from -z and from either x
        // side, but not from +z or below, and a wire at level 0 does not count.
        assertTrue(powered(2, 0, 1, 0, wire, 15), "above");
        // With meta 0, above is the only tested direction that counts, even at level 1.
        assertTrue(powered(0, 0, 1, 0, wire, 1), "above, with no facing");
        assertTrue(powered(2, 0, 0, -1, wire, 15), "facing");
        assertTrue(powered(2, -1, 0, 0, wire, 15), "side");
        assertTrue(powered(2, 1, 0, 0, wire, 15), "other side");
        assertFalse(powered(2, 0, 0, 1, wire, 15), "output face");
        assertFalse(powered(2, 0, -1, 0, wire, 15), "below");
        assertFalse(powered(2, 0, 0, -1, wire, 0), "wire at level 0");
        assertFalse(powered(0, 1, 0, 0, wire, 15), "side, with no facing");
        // Meta 3 faces +z, 4 faces -x and 5 faces +x, and each tested output face is opposite its
        // facing.
        assertTrue(powered(3, 0, 0, 1, wire, 15), "facing of meta 3");
        assertFalse(powered(3, 0, 0, -1, wire, 15), "output face of meta 3");
        assertTrue(powered(4, -1, 0, 0, wire, 15), "facing of meta 4");
        assertFalse(powered(4, 1, 0, 0, wire, 15), "output face of meta 4");
        assertTrue(powered(5, 1, 0, 0, wire, 15), "facing of meta 5");
        assertTrue(powered(5, 0, 0, 1, wire, 15), "side of meta 5");
        // A mixer above counts; one on the facing side with meta 3, turned away, does not.
        assertTrue(powered(2, 0, 1, 0, RockBlockMain.mixerBlock, 2), "a music block above");
        assertFalse(powered(2, 0, 0, -1, RockBlockMain.mixerBlock, 3), "a music block facing away");
    }

    /**
     * Counts the blocks that are not Blocks.field_150350_a in a box 21 wide in x and z, from y 60
     * to 75, which holds an anchor at y 64 with a backing of 8 by 4.
     */
    private int blocksAround(int x, int z) {
        int count = 0;
        for (int bx = x - 10; bx <= x + 10; bx++) {
            for (int by = 60; by <= 75; by++) {
                for (int bz = z - 10; bz <= z + 10; bz++) {
                    count += server.func_147439_a(bx, by, bz) != Blocks.field_150350_a ? 1 : 0;
                }
            }
        }
        return count;
    }

    @Test
    void backingIsBuiltAlongEachFacingAndRemovedWhole() {
        // for each meta: the frame row's direction and the panel's offset
        int[][] layout = {{2, 0, 1, 1, 0}, {5, -1, 0, 0, 1}, {3, 0, -1, -1, 0}, {4, 1, 0, 0, -1}};
        for (int k = 0; k < layout.length; k++) {
            int meta = layout[k][0], rx = layout[k][1], rz = layout[k][2], px = layout[k][3], pz = layout[k][4];
            int x = 4000 + 40 * k;
            server.func_147465_d(x, 64, 0, RockBlockMain.anchorBlock, meta, 3);
            // 8 steps and 4 levels: the column rises to y 68 and the row reaches 8 steps out, with
            // its first step left empty.
            BlockSequencer.createBacking(server, x, 64, 0, 8, 4, false);
            assertEquals(Blocks.field_150405_ch, server.func_147439_a(x, 68, 0));
            assertEquals(Blocks.field_150350_a, server.func_147439_a(x, 69, 0));
            assertEquals(Blocks.field_150350_a, server.func_147439_a(x + rx, 64, rz));
            assertEquals(Blocks.field_150405_ch, server.func_147439_a(x + 2 * rx, 64, 2 * rz));
            assertEquals(Blocks.field_150405_ch, server.func_147439_a(x + 8 * rx, 64, 8 * rz));
            // The panel, offset by px and pz from the row, spans steps 1 to 8 and y 64 to 68, and
            // the checks here sample its edges.
            assertEquals(Blocks.field_150399_cn, server.func_147439_a(x + px + rx, 64, pz + rz));
            assertEquals(Blocks.field_150359_w, server.func_147439_a(x + px + 2 * rx, 64, pz + 2 * rz));
            assertEquals(Blocks.field_150399_cn, server.func_147439_a(x + px + 2 * rx, 65, pz + 2 * rz));
            assertEquals(Blocks.field_150359_w, server.func_147439_a(x + px + 8 * rx, 68, pz + 8 * rz));
            // 1 + 4 + 7 + 8 * 5 = 52: the anchor, 4 blocks above it, 7 row blocks on steps 2 to 8,
            // and a panel 8 steps wide and 5 high.
            assertEquals(1 + 4 + 7 + 8 * 5, blocksAround(x, 0), "meta " + meta);

            BlockSequencer.removeBacking(server, x, 64, 0, meta, 8, 4, false);
            // removeBacking, given the meta, clears everything but the anchor.
            assertEquals(1, blocksAround(x, 0), "meta " + meta);
        }
        int x = 4200;
        server.func_147465_d(x, 64, 0, RockBlockMain.anchorBlock, 2, 3);
        server.func_147465_d(x, 65, 0, Blocks.field_150426_aN, 0, 3);
        // With the last argument true, a block already above the anchor is kept and the panel is
        // still built. Removal then leaves the anchor and that block, 2 in all.
        BlockSequencer.createBacking(server, x, 64, 0, 4, 3, true);
        assertEquals(Blocks.field_150426_aN, server.func_147439_a(x, 65, 0));
        assertEquals(Blocks.field_150359_w, server.func_147439_a(x + 1, 65, 2));
        BlockSequencer.removeBacking(server, x, 64, 0, 2, 4, 3, true);
        assertEquals(2, blocksAround(x, 0));
    }

    @Test
    void sliderSnapsToStepsAndASingleStepDisablesIt() {
        GuiSlider slider = new GuiSlider(1, 0, 0, "Pick", 0.0f, 1000.0f);
        slider.setQuantValues(new ArrayList<String>(Arrays.asList("a", "b", "c", "d", "e")));
        slider.setCurrentVal(2);
        assertEquals(2.0f, slider.getCurrentVal());
        assertEquals("Pick: c", slider.field_146126_j);
        // With five values, a click at x 149 snaps to the last, index 4, and one at x 0 snaps to
        // index 0. The label shows the name of the value picked.
        assertTrue(slider.func_146116_c(game.mc, 149, 10));
        assertEquals(4.0f, slider.getCurrentVal());
        assertEquals("Pick: e", slider.field_146126_j);
        assertTrue(slider.func_146116_c(game.mc, 0, 10));
        assertEquals(0.0f, slider.getCurrentVal());

        slider.setQuantValues(new ArrayList<String>(Arrays.asList("only")));
        slider.setCurrentVal(0);
        // A single value disables the slider, so clicks are ignored and the label shows that one
        // value.
        assertFalse(slider.field_146124_l);
        assertEquals("Pick: only", slider.field_146126_j);
        assertFalse(slider.func_146116_c(game.mc, 75, 10));

        // Without step values the slider keeps the float as set, within 0.01, and the label is
        // just the name.
        GuiSlider continuous = new GuiSlider(2, 0, 0, "Tuning", -1000.0f, 1000.0f);
        continuous.setCurrentVal(-250.0f);
        assertEquals(-250.0f, continuous.getCurrentVal(), 0.01f);
        assertEquals("Tuning", continuous.field_146126_j);
    }

    @Test
    void screensShiftStoredValuesToSliderSteps() throws Exception {
        game.place("anchorBlock", 5000, 64, 0, 0);
        TileEntitySequencer sequencer = (TileEntitySequencer) server.func_147438_o(5000, 64, 0);
        sequencer.setStepCount(2);
        sequencer.setLevelCount(1);
        server.func_147471_g(5000, 64, 0);
        game.use(5000, 64, 0);
        // Stored values of 2 steps and 1 level are the lowest slider steps, shown at knob 0.00;
        // 1.0 gives the highest, 32 and 16.
        assertTrue(game.screenText().contains("2. Step Count: 2 [knob 0.00]\n  3. Level Count: 1 [knob 0.00]"));
        game.slide(2, 1.0f);
        game.slide(3, 1.0f);
        sequencer = (TileEntitySequencer) server.func_147438_o(5000, 64, 0);
        assertEquals(32, sequencer.getStepCount());
        assertEquals(16, sequencer.getLevelCount());

        game.place("oscBlock", 5100, 64, 0, 0);
        game.use(5100, 64, 0);
        game.slide(2, 0.0f);
        // 0.0 gives the lowest octave, -4.
        assertEquals(-4, ((TileEntityOsc) server.func_147438_o(5100, 64, 0)).getOctaveOffset());
        assertTrue(game.screenText().contains("2. Octave: -4"));

        game.place("mcBlock", 5200, 64, 0, 0);
        game.use(5200, 64, 0);
        // The master control's third slider shows Minor Pentatonic when first opened, and its ends
        // store key modes 1 and 6.
        assertTrue(game.screenText().contains("3. Mode: Minor Pentatonic"));
        game.slide(3, 0.0f);
        assertEquals(1, ((TileEntityMasterControl) server.func_147438_o(5200, 64, 0)).getKeyMode());
        game.slide(3, 1.0f);
        assertEquals(6, ((TileEntityMasterControl) server.func_147438_o(5200, 64, 0)).getKeyMode());
    }

    @Test
    void settingsForAMissingOrDifferentTileEntityAreRefused() throws Exception {
        game.place("oscBlock", 5300, 64, 0, 0);
        TileEntity osc = server.func_147438_o(5300, 64, 0);
        GameFixture.messages();

        TileEntityOsc nowhere = new TileEntityOsc();
        nowhere.field_145851_c = 5303;
        nowhere.field_145848_d = 64;
        // No tile entity stands at 5303, and the message does not create one.
        RockBlockMain.network.sendToServer(new MessageCustomTileEntity(nowhere));
        assertEquals(null, server.func_147438_o(5303, 64, 0));

        TileEntityMixer mixer = new TileEntityMixer();
        mixer.field_145851_c = 5300;
        mixer.field_145848_d = 64;
        // A mixer's settings sent for the oscillator's position are refused: the oscillator object
        // stays, and neither message reaches the engine.
        RockBlockMain.network.sendToServer(new MessageCustomTileEntity(mixer));
        assertSame(osc, server.func_147438_o(5300, 64, 0));
        assertEquals(0, GameFixture.messages().size());
    }

    @Test
    void engineRepliesAreReadBigEndianAndUnknownCommandsDropped() throws Exception {
        BlamEngineMessage message = new BlamEngineMessage();
        // After the command byte 1, FF FF FF FE reads as -2 and 00 00 01 00 as 256, so ints are
        // big-endian two's complement.
        message.constructFrom(new byte[] {1, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE, 0, 0, 1, 0}, 9);
        assertTrue(message.hasData());
        assertEquals(1, message.readByte());
        assertEquals(-2, (int) message.readInteger());
        assertEquals(256, (int) message.readInteger());
        assertFalse(new BlamEngineMessage().hasData());

        // Command 3 is not a known reply. Nothing appears at -5000, while the command 1 sent after
        // it is still applied.
        GameFixture.reply(3, -5000, 64, -5, 1);
        GameFixture.reply(1, -5002, 64, -5, 7);
        GameFixture.tickUntilSet(-5002, 65, -5);
        assertEquals(Blocks.field_150426_aN, game.clientWorld.func_147439_a(-5002, 65, -5));
        assertEquals(Blocks.field_150350_a, game.clientWorld.func_147439_a(-5000, 65, -5));
    }

    @Test
    void extracterCopiesOnlyTheEngineFolderAndRefusesWhatIsNoJar() throws Exception {
        File dir = Files.createTempDirectory("extract").toFile();
        File jar = new File(dir, "mod.jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        out.putNextEntry(new JarEntry("BlamEngine/"));
        out.putNextEntry(new JarEntry("BlamEngine/lib/helper.so"));
        out.write(1);
        out.putNextEntry(new JarEntry("assets/blam/other.png"));
        out.write(2);
        out.close();
        File engineDir = new File(dir, "BlamEngine");
        // Only entries under BlamEngine/ are copied, with that prefix stripped. The bare folder
        // entry is skipped and the asset stays behind, so lib is the only item in the folder.
        FileExtracter.init(jar, engineDir);
        assertTrue(new File(engineDir, "lib/helper.so").canExecute());
        assertEquals(1, engineDir.list().length);

        // Opening the ZipFile fails before anything is copied: a missing jar gives an IOException,
        // and a file that is no zip gives a ZipException.
        assertThrows(IOException.class, () -> FileExtracter.init(new File(dir, "absent.jar"), engineDir));
        File text = new File(dir, "text.jar");
        Files.write(text.toPath(), "not a jar".getBytes());
        assertThrows(ZipException.class, () -> FileExtracter.init(text, engineDir));
    }

    @Test
    void bankmapGivesNoBanksWhenUnreadableAndNoSamplesBeyondABank() throws Exception {
        // An absent path and XML cut off mid-tag both leave the bank list empty.
        assertEquals(0, new BlamXMLParser("/nonexistent/bankmap.xml").getBankList().size());
        File odd = Files.createTempFile("bankmap", ".xml").toFile();
        Files.write(odd.toPath(), "<bankmap><bank name=\"Drums\"><sample".getBytes());
        assertEquals(0, new BlamXMLParser(odd.getPath()).getBankList().size());

        Files.write(odd.toPath(), "<bankmap><bank name=\"Empty\"/><bank name=\"Keys\"><sample name=\"Rhodes\"/></bank></bankmap>".getBytes());
        BlamXMLParser parser = new BlamXMLParser(odd.getPath());
        assertEquals(Arrays.asList("Empty", "Keys"), parser.getBankList());
        // A bank without samples still takes its index, so Keys is bank 1; index 2 is past the end
        // and gives an empty list.
        assertEquals(0, parser.getSampleListForBank(0).size());
        assertEquals(Arrays.asList("Rhodes"), parser.getSampleListForBank(1));
        assertEquals(0, parser.getSampleListForBank(2).size());
    }
}
