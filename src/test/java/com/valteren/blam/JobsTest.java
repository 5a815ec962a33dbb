/*
 * Drives the mod as the game would and checks what each job leaves behind: blocks and metas in the
 * worlds, tile entity values on both sides, the text of open screens, printed output and the
 * datagrams the engine socket receives. Every test shares the one Game that GameFixture builds
 * from a jar the first time, so state carries across tests. setUp resets what it can, and each
 * test works in its own x range so that earlier blocks stay out of its way. Engine messages are
 * compared in GameFixture's decoded form.
 */
package com.valteren.blam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

/** One test for each job of the mod, run through the game stand-in as the game runs the mod's jar. */
class JobsTest {
    /** The blocks with a screen, in the order of their GUI ids 1 to 17. */
    static final String[] SCREEN_BLOCKS = {"mcBlock", "oscBlock", "mixerBlock", "envBlock", "filterBlock", "lfoBlock",
        "anchorBlock", "clockBlock", "delayBlock", "midiInBlock", "midiOutBlock", "noteMapperBlock", "sampleBlock",
        "sampleBankBlock", "reverbBlock", "bitcrusherBlock", "distortionBlock"};

    Game game;
    World server;

    @BeforeEach
    void setUp() throws Exception {
        game = GameFixture.fromJar();
        server = game.serverWorld;
        // Closes any screen left open by an earlier test, so use and slide act on this test's
        // screen.
        game.close();
        // Drains datagrams and printed text left by earlier tests; messages() stops once nothing
        // arrives within the socket's 100 ms timeout.
        GameFixture.messages();
        GameFixture.output();
    }

    @Test
    void loadsTheModAndGreetsTheEngine() {
        // The 58 greeting goes out while the mod loads, before any setUp drains the socket, so it
        // is checked in the list GameFixture kept at load time.
        assertTrue(GameFixture.loadMessages.contains("58 1000 2000 3000"), GameFixture.loadMessages.toString());
        int blocks = 0;
        for (String name : Block.registeredNames()) {
            // Every block under the BLAM: prefix must also have an item, so a block registered
            // without one fails here.
            if (name.startsWith("BLAM:")) {
                blocks++;
                assertNotNull(Item.func_150898_a(Block.byName(name)), name);
            }
        }
        // 18 registered blocks, one more than the 17 screen blocks.
        assertEquals(18, blocks);
        assertTrue(NetworkRegistry.INSTANCE.guiHandler(RockBlockMain.instance) instanceof GuiHandler);
        assertNotNull(RockBlockMain.worldStateManager);
    }

    @Test
    void extractsAndStartsTheEngineFromTheJar() throws Exception {
        File engineDir = new File(GameFixture.modsDir, "BlamEngine");
        // The runtime folder has the same name as the jar's engine folder, because FileExtracter
        // strips exactly that name plus a slash from each entry.
        assertEquals(engineDir, RockBlockMain.blamEngineRuntimeDir);
        assertTrue(new File(engineDir, "bankmap.xml").isFile());
        assertTrue(new File(engineDir, "BlamEngine").canExecute());
        // Polls at most 100 times at 50 ms, five seconds in all, for the file the engine script
        // creates. The script first writes 70000 characters to stderr, so the file stays missing
        // if the engine blocks on that output.
        for (int i = 0; i < 100 && !new File(engineDir, "started").exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue(new File(engineDir, "started").exists(), "the engine ran");
    }

    @Test
    void creativeTabListsTheBlocksInOrder() {
        assertEquals(Item.func_150898_a(RockBlockMain.anchorBlock), RockBlockMain.blamTab.func_78016_d());
        assertEquals(6, RockBlockMain.blamTab.func_151243_f());
        assertEquals("Blam", RockBlockMain.blamTab.func_78024_c());
        List<ItemStack> items = new ArrayList<ItemStack>();
        RockBlockMain.blamTab.func_78018_a(items);
        List<String> names = new ArrayList<String>();
        for (ItemStack stack : items) {
            names.add(stack.func_77973_b().func_77653_i(stack));
        }
        // The whole list is compared, so adding, dropping or reordering a tab entry fails here.
        assertEquals(Arrays.asList("Clock", "Sequencer Anchor", "Note Event", "Note Mapper", "Oscillator", "Sample",
                "Sample Bank", "Filter", "Mixer", "Delay", "Reverb", "Bitcrusher", "Distortion", "Envelope", "LFO",
                "Master Control"), names);
    }

    @Test
    void itemTooltipsShowTheBlocksLines() {
        // The display name comes first, then each description line as its own string.
        assertEquals(Arrays.asList("LFO", "Applies changing input to other blocks,", "like filter and oscillator"), game.tooltip("lfoBlock"));
        assertEquals(Arrays.asList("Sequencer Anchor", "Works with Note Event Blocks to create events", "Requires Redstone Power"),
                game.tooltip("anchorBlock"));
    }

    @Test
    void placingABlockFacesThePlayerAndAnnouncesItsSettings() throws Exception {
        game.place("oscBlock", 100, 64, 0, 90);
        // Yaw 90 gives meta 5, as RulesTest maps each quarter turn.
        assertEquals(5, server.func_72805_g(100, 64, 0));
        assertTrue(server.func_147438_o(100, 64, 0) instanceof TileEntityOsc);
        // Exactly one message, with subcommand 09, and the first int after the coordinates is that
        // meta 5.
        assertEquals(Arrays.asList("55 09 100 64 0 5 0 0 0 0"), GameFixture.messages());
    }

    @Test
    void placingAnAnchorBuildsItsBackingAndSendsItsPower() throws Exception {
        game.place("anchorBlock", 200, 64, 0, 0);
        // Yaw 0 gives meta 2. The backing of Blocks.field_150405_ch then runs 8 up to y 72 and 16
        // along z, and the panel of Blocks.field_150399_cn and Blocks.field_150359_w sits one x
        // over.
        assertEquals(Blocks.field_150405_ch, server.func_147439_a(200, 72, 0));
        assertEquals(Blocks.field_150405_ch, server.func_147439_a(200, 64, 16));
        assertEquals(Blocks.field_150399_cn, server.func_147439_a(201, 64, 1));
        assertEquals(Blocks.field_150359_w, server.func_147439_a(201, 64, 16));
        List<String> messages = GameFixture.messages();
        // The 2, 8 and 16 after the coordinates match that meta, height and length.
        int placed = messages.indexOf("55 01 200 64 0 2 8 16 0 0");
        assertTrue(placed >= 0, messages.toString());
        // The F0 power message must come straight after the placement message, so the engine knows
        // the block before it hears its power.
        assertEquals("55 F0 200 64 0 2 0 0 0 0", messages.get(placed + 1));
    }

    @Test
    void breakingAnAnchorRemovesItAndItsBacking() throws Exception {
        game.place("anchorBlock", 300, 64, 0, 0);
        GameFixture.messages();
        game.breakBlock(300, 64, 0);
        assertTrue(GameFixture.messages().contains("55 02 300 64 0"));
        // Checks the spot above the anchor, the top of its column, the end of its row and the far
        // top corner of the panel.
        for (int[] p : new int[][] {{300, 64, 0}, {300, 65, 0}, {300, 72, 0}, {300, 64, 16}, {301, 72, 16}}) {
            assertEquals(Blocks.field_150350_a, server.func_147439_a(p[0], p[1], p[2]));
        }
    }

    @Test
    void redstoneWireNextToAnAnchorOrClockSendsItsPower() throws Exception {
        game.place("anchorBlock", 400, 64, 0, 0);
        GameFixture.messages();
        // A level 15 wire sits on the side the meta 2 anchor faces. It sends subcommand 23 for the
        // wire, with its level, and an F1 for the anchor whose fifth int is 1.
        game.wire(400, 64, -1, 15);
        List<String> messages = GameFixture.messages();
        assertTrue(messages.contains("55 23 400 64 -1 15 0 0 0 0"), messages.toString());
        assertTrue(messages.contains("55 F1 400 64 0 0 1 0 0 0"), messages.toString());
        game.wire(400, 64, -1, 0);
        // Dropping the wire to 0 sends only the F1, now with 0, and no second 23.
        assertEquals(Arrays.asList("55 F1 400 64 0 0 0 0 0 0"), GameFixture.messages());
        game.breakBlock(400, 64, -1);
        assertTrue(GameFixture.messages().contains("55 24 400 64 -1"));

        game.place("clockBlock", 410, 64, 0, 0);
        GameFixture.messages();
        // A level 7 wire at x + 1, a side of the meta 2 clock, powers it too, since any level
        // above 0 counts.
        game.wire(411, 64, 0, 7);
        assertTrue(GameFixture.messages().contains("55 F1 410 64 0 0 1 0 0 0"));
    }

    @Test
    void loadingAChunkAnnouncesItsBlocksUpToLayer127() throws Exception {
        game.place("mixerBlock", 641, 10, 1, 0);
        // Y 127 is still announced, while the oscillator at y 128 is left out.
        game.place("clockBlock", 642, 127, 2, 0);
        game.place("oscBlock", 643, 128, 3, 0);
        GameFixture.messages();
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(server.func_72964_e(40, 0)));
        // Each announcement carries the block's meta 2 after its coordinates. The clock's
        // announcement is followed by an F0 power message; the mixer's is not.
        assertEquals(Arrays.asList("55 11 641 10 1 2 1000 0 0 0", "55 15 642 127 2 2 8 0 0 0", "55 F0 642 127 2 2 0 0 0 0"),
                GameFixture.messages());
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(game.clientWorld.func_72964_e(40, 0)));
        // The same event on the client world announces nothing.
        assertEquals(0, GameFixture.messages().size());
    }

    @Test
    void everyScreenOpensWithItsSettingsAndItsContainerReachesEightBlocks() throws Exception {
        IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandler(RockBlockMain.instance);
        for (int id = 1; id <= 17; id++) {
            // Screen blocks stand 3 apart, from x 503 for id 1 to 551 for id 17.
            int x = 500 + 3 * id;
            game.place(SCREEN_BLOCKS[id - 1], x, 64, 0, 0);
            assertNotNull(game.use(x, 64, 0), SCREEN_BLOCKS[id - 1]);
            String screen = game.screenText();
            // The screen must open with the block's display name and a first numbered setting, and
            // it must hold at least one knob.
            assertTrue(screen.startsWith("screen: " + Block.byName(SCREEN_BLOCKS[id - 1]).func_149732_F() + "\n  1. "), screen);
            assertTrue(screen.contains("[knob "), screen);

            // The server container for the same id is usable with the player at the block's centre
            // x, and refused at 8.1 blocks along x from it.
            Container container = (Container) handler.getServerGuiElement(id, game.serverPlayer, server, x, 64, 0);
            game.serverPlayer.field_70165_t = x + 0.5;
            assertTrue(container.func_75145_c(game.serverPlayer));
            game.serverPlayer.field_70165_t = x + 8.6;
            assertFalse(container.func_75145_c(game.serverPlayer));
            game.close();
        }
        // Id 2, the oscillator, sits at 500 + 3 * 2 = 506. Its default settings show as Saw,
        // octave 0 and tuning at the middle knob.
        game.use(506, 64, 0);
        assertTrue(game.screenText().contains("1. Waveform: Saw [knob 0.00]\n  2. Octave: 0 [knob 0.50]\n  3. Tuning [knob 0.50]"));
    }

    @Test
    void aSliderChangesTheSettingOnBothSidesAndTheEngine() throws Exception {
        game.place("oscBlock", 600, 64, 0, 0);
        TileEntity before = server.func_147438_o(600, 64, 0);
        game.use(600, 64, 0);
        GameFixture.messages();
        // The octave knob runs linearly from -4 at 0.0 through 0 at 0.50, so 0.75 gives -4 + 0.75
        // * 8 = 2.
        game.slide(2, 0.75f);
        TileEntityOsc serverOsc = (TileEntityOsc) server.func_147438_o(600, 64, 0);
        // After the slide the server holds a different tile entity object, so references taken
        // before it go stale.
        assertNotSame(before, serverOsc);
        assertEquals(2, serverOsc.getOctaveOffset());
        assertEquals(2, ((TileEntityOsc) game.clientWorld.func_147438_o(600, 64, 0)).getOctaveOffset());
        assertTrue(GameFixture.messages().contains("55 09 600 64 0 2 0 2 0 0"));
        // At 8.1 blocks from the block's centre the player is out of reach, and the server ignores
        // the slide.
        game.serverPlayer.field_70165_t = 608.6;
        game.slide(2, 0.25f);
        assertEquals(2, ((TileEntityOsc) server.func_147438_o(600, 64, 0)).getOctaveOffset(), "out of reach");

        game.place("anchorBlock", 700, 64, 0, 0);
        game.use(700, 64, 0);
        // Step count runs from 2 at 0.0 to 32 at 1.0, so 0.1 gives 2 + 0.1 * 30 = 5. The backing
        // row and the panel are then cut back to end at z 5.
        game.slide(2, 0.1f);
        assertEquals(5, ((TileEntitySequencer) server.func_147438_o(700, 64, 0)).getStepCount());
        assertEquals(Blocks.field_150405_ch, server.func_147439_a(700, 64, 5));
        assertEquals(Blocks.field_150350_a, server.func_147439_a(700, 64, 6));
        assertEquals(Blocks.field_150399_cn, server.func_147439_a(701, 65, 5));
        assertEquals(Blocks.field_150350_a, server.func_147439_a(701, 65, 6));
    }

    @Test
    void sampleScreensListTheBanksAndCutBackASampleBeyondTheBank() throws Exception {
        game.place("sampleBlock", 800, 64, 0, 0);
        TileEntitySample sample = (TileEntitySample) server.func_147438_o(800, 64, 0);
        sample.setBankSel(1);
        sample.setSampleSel(5);
        // func_147471_g carries the changed values to the client, as the mixer check in the save
        // test shows.
        server.func_147471_g(800, 64, 0);
        game.use(800, 64, 0);
        String screen = game.screenText();
        // Bank 1 shows at knob 0.50, so there are three banks. Sample 5 is past the end of Bass
        // and shows as its last sample, Growl, at knob 1.00.
        assertTrue(screen.contains("1. Bank: Bass [knob 0.50]\n  2. Sample: Growl [knob 1.00]"), screen);
        // Once the screen opens, the server stores the cut-back index 2, the third and last sample
        // of Bass.
        assertEquals(2, ((TileEntitySample) server.func_147438_o(800, 64, 0)).getSampleSel());

        game.place("sampleBankBlock", 803, 64, 0, 0);
        game.use(803, 64, 0);
        // Knob 1.0 picks the last of the three banks, index 2.
        game.slide(1, 1.0f);
        assertTrue(game.screenText().contains("1. Bank: Voices"));
        assertEquals(2, ((TileEntitySampleBank) server.func_147438_o(803, 64, 0)).getBankSel());
    }

    @Test
    void settingsAreSavedLoadedAndFollowedByTheClient() throws Exception {
        for (String name : SCREEN_BLOCKS) {
            TileEntity entity = ((ITileEntityProvider) Block.byName(name)).func_149915_a(server, 0);
            entity.field_145851_c = 7;
            NBTTagCompound saved = new NBTTagCompound();
            entity.func_145841_b(saved);
            TileEntity loaded = TileEntity.func_145827_c(saved);
            // func_145827_c must rebuild the same class from the saved compound, and writing that
            // again must give identical text.
            assertEquals(entity.getClass(), loaded.getClass());
            NBTTagCompound again = new NBTTagCompound();
            loaded.func_145841_b(again);
            assertEquals(saved.toString(), again.toString());
        }
        game.place("mixerBlock", 900, 64, 0, 0);
        ((TileEntityMixer) server.func_147438_o(900, 64, 0)).setLevel(123);
        server.func_147471_g(900, 64, 0);
        // The client holds 123 right after func_147471_g.
        assertEquals(123, ((TileEntityMixer) game.clientWorld.func_147438_o(900, 64, 0)).getLevel());
    }

    @Test
    void engineRepliesChangeTheClientWorldAndShowParticles() throws Exception {
        // Command 1 with param1 1 places Blocks.field_150426_aN and shows a largeexplode particle,
        // and with param1 0 it places Blocks.field_150405_ch. Command 2 places nothing but shows a
        // note particle. Each effect lands one above the reply's y.
        GameFixture.reply(1, 1000, 64, 0, 1);
        GameFixture.reply(2, 1004, 64, 0, 0);
        GameFixture.reply(1, 1002, 64, 0, 0); // the last reply sent, so all are applied once it is
        GameFixture.tickUntilSet(1002, 65, 0);
        assertEquals(Blocks.field_150426_aN, game.clientWorld.func_147439_a(1000, 65, 0));
        assertEquals(Blocks.field_150405_ch, game.clientWorld.func_147439_a(1002, 65, 0));
        // Replies change only the client world.
        assertEquals(Blocks.field_150350_a, server.func_147439_a(1000, 65, 0));
        String output = GameFixture.output();
        // Particles sit 0.5 in on x and z and 0.2 above the placed block's y, here 1000.5 65.2
        // 0.5.
        assertTrue(output.contains("particle largeexplode at 1000.5 65.2 0.5"), output);
        assertTrue(output.contains("particle note at 1004.5 65.2 0.5"), output);
    }

    @Test
    void serverStoppingUnloadsAllInTheEngine() throws Exception {
        game.stop(null);
        // Stopping the server sends the bare command 56 and nothing more.
        assertEquals(Arrays.asList("56"), GameFixture.messages());
    }

    @Test
    void analyticsDeliversEachEventFromTheJar() throws Exception {
        int before = GameFixture.settledDeliveries();
        // Deliveries from loading arrive before any test, so later counts start from this settled
        // value.
        assertTrue(before >= 2, "pre-init and the session kind");
        game.place("filterBlock", 1100, 64, 0, 0);
        // Placing a block adds exactly one delivery, which the proxy sees as an HTTPS CONNECT on
        // port 443.
        assertEquals(before + 1, GameFixture.settledDeliveries());
        assertTrue(GameFixture.deliveries.get(before).startsWith("CONNECT api.mixpanel.com:443"));
    }

    @Test
    void blockIconsAndTheScreenBackgroundLoadFromTheJar() throws Exception {
        // Nothing in the load output may mention a missing resource.
        assertFalse(GameFixture.loadOutput.contains("missing"), GameFixture.loadOutput);
        // func_149691_a(1, 2) gives the oscillator's own icon, and func_149691_a(3, 2) gives the
        // output face.
        assertEquals("blam:oscblock", RockBlockMain.oscBlock.func_149691_a(1, 2).func_94215_i());
        assertEquals("blam:outputface", RockBlockMain.oscBlock.func_149691_a(3, 2).func_94215_i());
        game.place("envBlock", 1200, 64, 0, 0);
        game.use(1200, 64, 0);
        // Drawing the screen loads its background, so a missing one would show up in the output
        // read next.
        game.screenText();
        assertFalse(GameFixture.output().contains("missing"));
    }
}
