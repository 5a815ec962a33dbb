/*
 * Turns a numeric screen ID and block coordinates into the object shown for one of seventeen
 * sound-module blocks. getServerGuiElement returns a Container built from the player's inventory
 * and the block's tile entity. getClientGuiElement returns the matching Gui screen, built from the
 * same tile entity, the coordinates and the block's name. Both methods fetch the tile entity at x,
 * y, z and switch on the ID, where each ID from 1 to 17 expects one tile entity class. A wrong
 * tile entity type, or an ID outside 1 to 17, gives null.
 */
package com.valteren.blam;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class GuiHandler implements IGuiHandler {

    /**
     * Construction itself registers this handler with NetworkRegistry.INSTANCE for the given mod
     * instance, so no separate registration call is made anywhere in this class.
     */
    public GuiHandler(Object instance) {
        NetworkRegistry.INSTANCE.registerGuiHandler(instance, this);
    }

    /**
     * Server side of a screen request: picks a Container for the block at x, y, z by guiID,
     * passing the player's field_71071_by inventory and the tile entity cast to the class that ID
     * expects.
     */
    @Override
    public Object getServerGuiElement(int guiID, EntityPlayer player, World world, int x, int y, int z) {
        // Looked up once before the switch; it can be null when the position holds no tile entity,
        // which each case tests before casting.
        TileEntity tileEntity = world.func_147438_o(x, y, z);

        // IDs map one-to-one to module types: 1 MasterControl, 2 Osc, 3 Mixer, 4 Env, 5 Filter, 6
        // LFO, 7 Sequencer, 8 Clock, 9 Delay, 10 MIDIIn, 11 MIDIOut, 12 NoteMapper, 13 Sample, 14
        // SampleBank, 15 Reverb, 16 Bitcrusher, 17 Distortion. The client switch below uses the
        // same numbers.
        switch (guiID) {
            case 1:
                // A case returns only when the tile entity matches its ID's class; otherwise it
                // breaks out to the final null, so ID 1 sent for a mixer block yields no
                // container.
                if (tileEntity != null && tileEntity instanceof TileEntityMasterControl) {
                    // The instanceof test just above guards the cast, so a mismatched block never
                    // reaches a constructor with the wrong type.
                    return new ContainerMasterControl(player.field_71071_by, (TileEntityMasterControl)tileEntity);
                }
                break;
            case 2:
                if (tileEntity != null && tileEntity instanceof TileEntityOsc) {
                    return new ContainerOsc(player.field_71071_by, (TileEntityOsc)tileEntity);
                }
                break;
            case 3:
                if (tileEntity != null && tileEntity instanceof TileEntityMixer) {
                    return new ContainerMixer(player.field_71071_by, (TileEntityMixer)tileEntity);
                }
                break;
            case 4:
                if (tileEntity != null && tileEntity instanceof TileEntityEnv) {
                    return new ContainerEnv(player.field_71071_by, (TileEntityEnv)tileEntity);
                }
                break;
            case 5:
                if (tileEntity != null && tileEntity instanceof TileEntityFilter) {
                    return new ContainerFilter(player.field_71071_by, (TileEntityFilter)tileEntity);
                }
                break;
            case 6:
                if (tileEntity != null && tileEntity instanceof TileEntityLFO) {
                    return new ContainerLFO(player.field_71071_by, (TileEntityLFO)tileEntity);
                }
                break;
            case 7:
                if (tileEntity != null && tileEntity instanceof TileEntitySequencer) {
                    return new ContainerSequencer(player.field_71071_by, (TileEntitySequencer)tileEntity);
                }
                break;
            case 8:
                if (tileEntity != null && tileEntity instanceof TileEntityClock) {
                    return new ContainerClock(player.field_71071_by, (TileEntityClock)tileEntity);
                }
                break;
            case 9:
                if (tileEntity != null && tileEntity instanceof TileEntityDelay) {
                    return new ContainerDelay(player.field_71071_by, (TileEntityDelay)tileEntity);
                }
                break;
            case 10:
                if (tileEntity != null && tileEntity instanceof TileEntityMIDIIn) {
                    return new ContainerMIDIIn(player.field_71071_by, (TileEntityMIDIIn)tileEntity);
                }
                break;
            case 11:
                if (tileEntity != null && tileEntity instanceof TileEntityMIDIOut) {
                    return new ContainerMIDIOut(player.field_71071_by, (TileEntityMIDIOut)tileEntity);
                }
                break;
            case 12:
                if (tileEntity != null && tileEntity instanceof TileEntityNoteMapper) {
                    return new ContainerNoteMapper(player.field_71071_by, (TileEntityNoteMapper)tileEntity);
                }
                break;
            case 13:
                if (tileEntity != null && tileEntity instanceof TileEntitySample) {
                    return new ContainerSample(player.field_71071_by, (TileEntitySample)tileEntity);
                }
                break;
            case 14:
                if (tileEntity != null && tileEntity instanceof TileEntitySampleBank) {
                    return new ContainerSampleBank(player.field_71071_by, (TileEntitySampleBank)tileEntity);
                }
                break;
            case 15:
                if (tileEntity != null && tileEntity instanceof TileEntityReverb) {
                    return new ContainerReverb(player.field_71071_by, (TileEntityReverb)tileEntity);
                }
                break;
            case 16:
                if (tileEntity != null && tileEntity instanceof TileEntityBitcrusher) {
                    return new ContainerBitcrusher(player.field_71071_by, (TileEntityBitcrusher)tileEntity);
                }
                break;
            case 17:
                if (tileEntity != null && tileEntity instanceof TileEntityDistortion) {
                    return new ContainerDistortion(player.field_71071_by, (TileEntityDistortion)tileEntity);
                }
                break;
        }
        // Reached on any type mismatch or on an unknown ID such as 0 or 18, and no container is
        // returned for that request.
        return null;
    }

    /**
     * Client counterpart that builds the Gui screen for the same ID. It hands the screen the
     * inventory, the typed tile entity, the block coordinates, which each screen keeps in blockX,
     * blockY and blockZ, and a name string read from the block.
     */
    @Override
    public Object getClientGuiElement(int guiID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        // The block and its name are read before the switch, so every request does this lookup
        // even when the ID matches nothing; each screen's constructor passes the name on to
        // GuiBase.
        Block block = world.func_147439_a(x,  y,  z);
        String theBlockName = block.func_149732_F();

        // ID n here must open the Gui that pairs with the Container chosen for ID n on the server;
        // for example, 6 gives GuiLFO here and ContainerLFO there.
        switch (guiID) {
            case 1:
                if (tileEntity != null && tileEntity instanceof TileEntityMasterControl) {
                    // Every Gui constructor in this switch takes the same six arguments, so a new
                    // module needs a matching case here and in getServerGuiElement.
                    return new GuiMasterControl(player.field_71071_by, (TileEntityMasterControl)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 2:
                if (tileEntity != null && tileEntity instanceof TileEntityOsc) {
                    return new GuiOsc(player.field_71071_by, (TileEntityOsc)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 3:
                if (tileEntity != null && tileEntity instanceof TileEntityMixer) {
                    return new GuiMixer(player.field_71071_by, (TileEntityMixer)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 4:
                if (tileEntity != null && tileEntity instanceof TileEntityEnv) {
                    return new GuiEnv(player.field_71071_by, (TileEntityEnv)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 5:
                if (tileEntity != null && tileEntity instanceof TileEntityFilter) {
                    return new GuiFilter(player.field_71071_by, (TileEntityFilter)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 6:
                if (tileEntity != null && tileEntity instanceof TileEntityLFO) {
                    return new GuiLFO(player.field_71071_by, (TileEntityLFO)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 7:
                if (tileEntity != null && tileEntity instanceof TileEntitySequencer) {
                    return new GuiSequencer(player.field_71071_by, (TileEntitySequencer)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 8:
                if (tileEntity != null && tileEntity instanceof TileEntityClock) {
                    return new GuiClock(player.field_71071_by, (TileEntityClock)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 9:
                if (tileEntity != null && tileEntity instanceof TileEntityDelay) {
                    return new GuiDelay(player.field_71071_by, (TileEntityDelay)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 10:
                if (tileEntity != null && tileEntity instanceof TileEntityMIDIIn) {
                    return new GuiMIDIIn(player.field_71071_by, (TileEntityMIDIIn)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 11:
                if (tileEntity != null && tileEntity instanceof TileEntityMIDIOut) {
                    return new GuiMIDIOut(player.field_71071_by, (TileEntityMIDIOut)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 12:
                if (tileEntity != null && tileEntity instanceof TileEntityNoteMapper) {
                    return new GuiNoteMapper(player.field_71071_by, (TileEntityNoteMapper)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 13:
                if (tileEntity != null && tileEntity instanceof TileEntitySample) {
                    return new GuiSample(player.field_71071_by, (TileEntitySample)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 14:
                if (tileEntity != null && tileEntity instanceof TileEntitySampleBank) {
                    return new GuiSampleBank(player.field_71071_by, (TileEntitySampleBank)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 15:
                if (tileEntity != null && tileEntity instanceof TileEntityReverb) {
                    return new GuiReverb(player.field_71071_by, (TileEntityReverb)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 16:
                if (tileEntity != null && tileEntity instanceof TileEntityBitcrusher) {
                    return new GuiBitcrusher(player.field_71071_by, (TileEntityBitcrusher)tileEntity, x, y, z, theBlockName);
                }
                break;
            case 17:
                if (tileEntity != null && tileEntity instanceof TileEntityDistortion) {
                    return new GuiDistortion(player.field_71071_by, (TileEntityDistortion)tileEntity, x, y, z, theBlockName);
                }
                break;
        }
        // Same result as on the server: a type mismatch or an ID outside 1 to 17 returns null.
        return null;
    }

}
