/*
 * Mod entry point that sets up the BLAM blocks, their tile entities, a network channel and an
 * external engine process. preInit runs first: it builds each block, registers it with
 * ItemBlockCustom, places it in blamTab, then registers the tile entity classes and the message
 * types. When the mod is loaded from a file, preInit also extracts the engine beside it and starts
 * it, and a shutdown hook destroys that process when the JVM exits. init then creates the
 * WorldStateManager that serverStopping later asks to send its unload message. Most state lives in
 * static fields shared with the rest of the mod.
 */
package com.valteren.blam;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;
import java.util.zip.ZipException;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = RockBlockMain.MODID, version = RockBlockMain.VERSION)
public class RockBlockMain
{
    public static final String MODID = "BLAM";
    public static final String VERSION = "0.1.0";

    /**
     * Each block field is null until preInit assigns it, so BlamTab's methods and other code
     * reading these fields must not run earlier.
     */
    public static BlockUtils clockBlock = null;
    public static BlockUtils anchorBlock = null;
    /**
     * Typed as Block rather than BlockUtils, and preInit makes no initBlock call on it.
     */
    public static Block seqEventBlock = null;
    public static BlockUtils noteMapperBlock = null;
    public static BlockUtils oscBlock = null;
    public static BlockUtils sampleBlock = null;
    public static BlockUtils sampleBankBlock = null;
    public static BlockUtils envBlock = null;
    public static BlockUtils filterBlock = null;
    public static BlockUtils splitterBlock = null;
    public static BlockUtils mcBlock = null;
    public static BlockUtils mixerBlock = null;
    public static BlockUtils lfoBlock = null;
    public static BlockUtils delayBlock = null;
    public static BlockUtils midiInBlock = null;
    public static BlockUtils midiOutBlock = null;
    public static BlockUtils reverbBlock = null;
    public static BlockUtils bitcrusherBlock = null;
    public static BlockUtils distortionBlock = null;

    /**
     * Created in init, so serverStopping relies on init having run first.
     */
    public static WorldStateManager worldStateManager = null;

    //
    // stuff for sync'ing to client
    //
    public static SimpleNetworkWrapper network;

    // Analytics
    public static Analytics analytics = null;

    // figure out our runtime state
    private static String OS = System.getProperty("os.name").toLowerCase();

    /**
     * Plain substring test on the lowercased os.name property; a name such as "windows 10"
     * contains "win" and returns true.
     */
    public static boolean isWindows() {

        return (OS.indexOf("win") >= 0);
    }

    /**
     * Same substring approach as isWindows, looking for "mac" (for example "mac os x").
     */
    public static boolean isMac() {

        return (OS.indexOf("mac") >= 0);
    }

    // the guy who lets us shut down blamEngine
    private static Process blamEngineProcess = null;


    /**
     * The tab that every block is placed into during preInit.
     */
    public static class BlamTab extends CreativeTabs
    {
        public BlamTab(int id, String label) {
            super(id, label);
        }

        @SideOnly(Side.CLIENT)
        public Item func_78016_d() {  // this is the icon in the creative tab
            // The tab icon is built from anchorBlock, so that field must be set before the client
            // draws the tab.
            return new ItemStack(anchorBlock).func_77973_b();
        }

        @SideOnly(Side.CLIENT)
        public int func_151243_f() {
            // damage value of the tab's icon item
            return 6;
        }

        /**
         * Fills the list by passing each block's item, this tab and the list to func_150895_a, in
         * the fixed order written here. splitterBlock, midiInBlock and midiOutBlock are not part
         * of this list.
         */
        @SideOnly(Side.CLIENT)
        public void func_78018_a(List list) {
            Item item = Item.func_150898_a(clockBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(anchorBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(seqEventBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(noteMapperBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(oscBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(sampleBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(sampleBankBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(filterBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(mixerBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(delayBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(reverbBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(bitcrusherBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(distortionBlock);
            item.func_150895_a(item,this,list);

            item = Item.func_150898_a(envBlock);
            item.func_150895_a(item,this,list);
            item = Item.func_150898_a(lfoBlock);
            item.func_150895_a(item,this,list);

            item = Item.func_150898_a(mcBlock);
            item.func_150895_a(item,this,list);
        }
    }

    /**
     * Created in the static initializer when the class loads, before preInit, so the blocks can be
     * assigned to it there. The id is 12 and the label is "blamItems".
     */
    public static BlamTab blamTab = new BlamTab(12, "blamItems");

    public static RockBlockMain instance = null;

    /**
     * Stores the instance the loader constructs in the static field, so static code can reach it.
     */
    public RockBlockMain() {
        instance = this;
    }

    /**
     * Order matters: analytics comes first because later steps call it, and blocks exist before
     * tile entities and messages are registered.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        analytics = new Analytics();

        // Every block follows the same four steps: construct with the same material, register with
        // ItemBlockCustom under a string name, put in blamTab, and call initBlock.
        clockBlock = new BlockClock(Material.field_151576_e);
        GameRegistry.registerBlock(clockBlock, ItemBlockCustom.class, "clockBlock");
        clockBlock.func_149647_a(blamTab);
        clockBlock.initBlock();

        anchorBlock = new BlockSequencer(Material.field_151576_e);
        GameRegistry.registerBlock(anchorBlock, ItemBlockCustom.class, "anchorBlock");
        anchorBlock.func_149647_a(blamTab);
        anchorBlock.initBlock();

        // Unlike the other blocks, this one gets no initBlock call.
        seqEventBlock = new BlockSeqEvent(Material.field_151576_e);
        GameRegistry.registerBlock(seqEventBlock, ItemBlockCustom.class, "seqEventBlock");
        seqEventBlock.func_149647_a(blamTab);

        noteMapperBlock = new BlockNoteMapper(Material.field_151576_e);
        GameRegistry.registerBlock(noteMapperBlock, ItemBlockCustom.class, "noteMapperBlock");
        noteMapperBlock.func_149647_a(blamTab);
        noteMapperBlock.initBlock();

        oscBlock = new BlockOsc(Material.field_151576_e);
        GameRegistry.registerBlock(oscBlock, ItemBlockCustom.class, "oscBlock");
        oscBlock.func_149647_a(blamTab);
        oscBlock.initBlock();

        sampleBlock = new BlockSample(Material.field_151576_e);
        GameRegistry.registerBlock(sampleBlock, ItemBlockCustom.class, "sampleBlock");
        sampleBlock.func_149647_a(blamTab);
        sampleBlock.initBlock();

        sampleBankBlock = new BlockSampleBank(Material.field_151576_e);
        GameRegistry.registerBlock(sampleBankBlock, ItemBlockCustom.class, "sampleBankBlock");
        sampleBankBlock.func_149647_a(blamTab);
        sampleBankBlock.initBlock();

        filterBlock = new BlockFilter(Material.field_151576_e);
        GameRegistry.registerBlock(filterBlock, ItemBlockCustom.class, "filterBlock");
        filterBlock.func_149647_a(blamTab);
        filterBlock.initBlock();

        mixerBlock = new BlockMixer(Material.field_151576_e);
        GameRegistry.registerBlock(mixerBlock, ItemBlockCustom.class, "mixerBlock");
        mixerBlock.func_149647_a(blamTab);
        mixerBlock.initBlock();

        delayBlock = new BlockDelay(Material.field_151576_e);
        GameRegistry.registerBlock(delayBlock, ItemBlockCustom.class, "delayBlock");
        delayBlock.func_149647_a(blamTab);
        delayBlock.initBlock();

        reverbBlock = new BlockReverb(Material.field_151576_e);
        GameRegistry.registerBlock(reverbBlock, ItemBlockCustom.class, "reverbBlock");
        reverbBlock.func_149647_a(blamTab);
        reverbBlock.initBlock();

        bitcrusherBlock = new BlockBitcrusher(Material.field_151576_e);
        GameRegistry.registerBlock(bitcrusherBlock, ItemBlockCustom.class, "bitcrusherBlock");
        bitcrusherBlock.func_149647_a(blamTab);
        bitcrusherBlock.initBlock();

        distortionBlock = new BlockDistortion(Material.field_151576_e);
        GameRegistry.registerBlock(distortionBlock, ItemBlockCustom.class, "distortionBlock");
        distortionBlock.func_149647_a(blamTab);
        distortionBlock.initBlock();


        envBlock = new BlockEnv(Material.field_151576_e);
        GameRegistry.registerBlock(envBlock, ItemBlockCustom.class, "envBlock");
        envBlock.func_149647_a(blamTab);
        envBlock.initBlock();

        lfoBlock = new BlockLFO(Material.field_151576_e);
        GameRegistry.registerBlock(lfoBlock, ItemBlockCustom.class, "lfoBlock");
        lfoBlock.func_149647_a(blamTab);
        lfoBlock.initBlock();

        // This block goes into the tab but is not passed to GameRegistry.registerBlock here.
        splitterBlock = new BlockSplitter(Material.field_151576_e);
        splitterBlock.func_149647_a(blamTab);

        mcBlock = new BlockMasterControl(Material.field_151576_e);
        GameRegistry.registerBlock(mcBlock, ItemBlockCustom.class, "mcBlock");
        mcBlock.func_149647_a(blamTab);
        mcBlock.initBlock();

        midiInBlock = new BlockMIDIIn(Material.field_151576_e);
        GameRegistry.registerBlock(midiInBlock, ItemBlockCustom.class, "midiInBlock");
        midiInBlock.func_149647_a(blamTab);
        midiInBlock.initBlock();

        midiOutBlock = new BlockMIDIOut(Material.field_151576_e);
        GameRegistry.registerBlock(midiOutBlock, ItemBlockCustom.class, "midiOutBlock");
        midiOutBlock.func_149647_a(blamTab);
        midiOutBlock.initBlock();

        // Each string is the id stored with that class's saved tile entities, so changing one
        // would stop existing worlds from matching it.
        GameRegistry.registerTileEntity(TileEntityOsc.class, "Osc");
        GameRegistry.registerTileEntity(TileEntityMasterControl.class, "MasterControl");
        GameRegistry.registerTileEntity(TileEntityMixer.class, "Mixer");
        GameRegistry.registerTileEntity(TileEntityEnv.class, "Env");
        GameRegistry.registerTileEntity(TileEntityFilter.class, "Filter");
        GameRegistry.registerTileEntity(TileEntityLFO.class, "LFO");
        GameRegistry.registerTileEntity(TileEntitySequencer.class, "Sequencer");
        GameRegistry.registerTileEntity(TileEntityClock.class, "Clock");
        GameRegistry.registerTileEntity(TileEntityDelay.class, "Delay");
        GameRegistry.registerTileEntity(TileEntityMIDIIn.class, "MIDIIn");
        GameRegistry.registerTileEntity(TileEntityMIDIOut.class, "MIDIOut");
        GameRegistry.registerTileEntity(TileEntityNoteMapper.class, "NoteMapper");
        GameRegistry.registerTileEntity(TileEntitySample.class, "Sample");
        GameRegistry.registerTileEntity(TileEntitySampleBank.class, "SampleBank");
        GameRegistry.registerTileEntity(TileEntityReverb.class, "Reverb");
        GameRegistry.registerTileEntity(TileEntityBitcrusher.class, "Bitcrusher");
        GameRegistry.registerTileEntity(TileEntityDistortion.class, "Distortion");

        network = NetworkRegistry.INSTANCE.newSimpleChannel("MyChannel");

        // Discriminators must be unique within the channel: 0 carries tile entity data to the
        // server. MessageRefreshBlock uses 2 for the server side and 3 for the client side, with
        // the same Handler class for both.
        network.registerMessage(MessageCustomTileEntity.Handler.class, MessageCustomTileEntity.class, 0, Side.SERVER);

        network.registerMessage(MessageRefreshBlock.Handler.class, MessageRefreshBlock.class, 2, Side.SERVER);
        network.registerMessage(MessageRefreshBlock.Handler.class, MessageRefreshBlock.class, 3, Side.CLIENT);

        try {
            // where are we located?
            File modPath = event.getSourceFile();

            // A file (a jar or zip) means packaged play, which extracts and launches the engine;
            // anything else is treated as development mode.
            if (modPath.isFile()) {

                // we're running from a jar/zip...
                analytics.setRuntimeMode(true);

                // next to the mod file (probably in ../.minecraft/mods), create the following directory
                blamEngineRuntimeDir = new File(modPath.getParent(), "BlamEngine");

                // create it
                blamEngineRuntimeDir.mkdir();

                // where is the BlamEngine?
                File engineRuntimeFile;
                // The executable name depends only on isWindows, so every non-Windows system looks
                // for the same name.
                if (isWindows()) {
                    engineRuntimeFile = new File(blamEngineRuntimeDir, "BlamEngineWin.exe");
                } else {
                    engineRuntimeFile = new File(blamEngineRuntimeDir, "BlamEngine");
                }

                // set up some stuff for extracting the jar
                FileExtracter.init(modPath, blamEngineRuntimeDir);

                // launch the blamEngine! its output goes to the game's own, so it never fills a pipe
                String[] cmdLine = {engineRuntimeFile.getAbsolutePath()};
                // The handle is kept in blamEngineProcess so the shutdown hook can destroy it. The
                // working directory is the runtime directory the files were extracted into.
                blamEngineProcess = new ProcessBuilder(cmdLine).directory(blamEngineRuntimeDir)
                        .redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            } else {
                // running in development
                blamEngineRuntimeDir = new File("/Users/devuser/Library/Developer/Xcode/DerivedData/BlamEngine-hdmauhcqgdmcstbhxowpyezngpbq/Build/Products/Debug/");
                // No process is started in this branch, so blamEngineProcess stays null and the
                // shutdown hook skips destroy.
                analytics.setRuntimeMode(false);
            }
        } catch (ZipException zipException) {
            // ZipException extends IOException, so its catch has to come before the IOException
            // one for the code to compile. All three failures are printed and rethrown unchecked,
            // which aborts preInit.
            zipException.printStackTrace();
            throw new RuntimeException("Unable to launch Blam Engine",zipException);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to launch Blam Engine",e);
        } catch (URISyntaxException uriException) {
            uriException.printStackTrace();
            throw new RuntimeException("Unable to launch Blam Engine",uriException);
        }

        // Attached in both branches; the null check inside the hook covers the case where no
        // process was started.
        attachShutDownHook();

        analytics.sendMessage("RockBlockMain.preInit");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        // Registered on both the Forge bus and the FML bus, so the manager gets events posted on
        // either one.
        worldStateManager = new WorldStateManager();
        MinecraftForge.EVENT_BUS.register(worldStateManager);
        FMLCommonHandler.instance().bus().register(worldStateManager);

        // The GuiHandler is given this mod instance; nothing here keeps a reference to the object.
        new GuiHandler(this);

        // The Mac test is reached only when isWindows is false, so exactly one of the three
        // messages is sent.
        if (isWindows()) {
            analytics.sendMessage("Started Windows Session");
        } else if (isMac()) {
            analytics.sendMessage("Started Mac Session");
        } else {
            analytics.sendMessage("Started non Windows/Mac Session");
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
    }

    /**
     * Assigned in either branch of preInit and null before that.
     */
    public static File blamEngineRuntimeDir;

    @Mod.EventHandler
    public static void load(FMLPostInitializationEvent event)
    {
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {

    }
    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event) {
        // Would fail if worldStateManager were still null, which holds only when init has not run.
        worldStateManager.sendUnloadAllMessage();
    }

    /**
     * Sends the same MessageRefreshBlock that the tile entity handler sends, to every connected
     * client.
     */
    public static void notifyClientsToRefreshBlock(int x, int y, int z) {
        RockBlockMain.network.sendToAll(new MessageRefreshBlock(x,y,z));
    }

    /**
     * The hook runs when the JVM shuts down and ends the engine process started in preInit, so the
     * external engine does not outlive the game.
     */
    public void attachShutDownHook() {
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            @Override
            public void run()
            {
                if (blamEngineProcess != null) {
                    blamEngineProcess.destroy();
                }

                System.out.println("Inside Add Shutdown Hook");
            }
        });
    }
}
