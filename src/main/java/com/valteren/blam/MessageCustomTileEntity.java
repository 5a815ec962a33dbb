/*
 * Carries the state of one of seventeen kinds of tile entity from a client to the server and
 * applies it there. A constructor tags the message with the kind's number and hands syncData to
 * the entity's func_145841_b, and toBytes and fromBytes move that number and tag over the wire. On
 * the server, Handler builds a fresh entity of the tagged kind and loads the tag into it. It
 * installs that entity only if one of the same class already stands at its position and the sender
 * passes a distance check, then tells every client to refresh that block.
 */
package com.valteren.blam;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MessageCustomTileEntity implements IMessage {
    /**
     * Filled by a typed constructor, replaced wholesale by fromBytes, and read by Handler into the
     * newly built entity.
     */
    private NBTTagCompound syncData = new NBTTagCompound();

    /**
     * Wire tags for the entity kind. toBytes writes one as a var-short and Handler's switch maps
     * each back to a class, so a constant's number and its class must stay paired in both places.
     * Zero, the default of dataType, matches no case.
     */
    public static final int typeMC = 1;
    public static final int typeOsc = 2;
    public static final int typeMixer = 3;
    public static final int typeEnv = 4;
    public static final int typeFilter = 5;
    public static final int typeLFO = 6;
    public static final int typeSequencer = 7;
    public static final int typeClock = 8;
    public static final int typeDelay = 9;
    public static final int typeMIDIIn = 10;
    public static final int typeMIDIOut = 11;
    public static final int typeNoteMapper = 12;
    public static final int typeSample = 13;
    public static final int typeSampleBank = 14;
    public static final int typeReverb = 15;
    public static final int typeBitcrusher = 16;
    public static final int typeDistortion = 17;

    /**
     * Stays 0 after the no-argument constructor until fromBytes sets it, and a message carrying 0
     * makes Handler do nothing.
     */
    private int dataType = 0;

    /**
     * The network layer needs this constructor: it builds an empty message and then calls
     * fromBytes to fill it.
     */
    public MessageCustomTileEntity() {
        super();
    }

    /**
     * Each typed constructor sets the tag for its own class and lets the entity write into
     * syncData, so the constructor chosen decides which class Handler later instantiates.
     */
    public MessageCustomTileEntity(TileEntityMasterControl entity) {
        dataType = typeMC;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityOsc entity) {
        dataType = typeOsc;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityMixer entity) {
        dataType = typeMixer;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityEnv entity) {
        dataType = typeEnv;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityFilter entity) {
        dataType = typeFilter;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityLFO entity) {
        dataType = typeLFO;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntitySequencer entity) {
        dataType = typeSequencer;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityClock entity) {
        dataType = typeClock;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityDelay entity) {
        dataType = typeDelay;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityMIDIIn entity) {
        dataType = typeMIDIIn;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityMIDIOut entity) {
        dataType = typeMIDIOut;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityNoteMapper entity) {
        dataType = typeNoteMapper;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntitySample entity) {
        dataType = typeSample;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntitySampleBank entity) {
        dataType = typeSampleBank;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityReverb entity) {
        dataType = typeReverb;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityBitcrusher entity) {
        dataType = typeBitcrusher;
        entity.func_145841_b(syncData);
    }

    public MessageCustomTileEntity(TileEntityDistortion entity) {
        dataType = typeDistortion;
        entity.func_145841_b(syncData);
    }


    // fromBytes -> read the data from the incoming network packet
    @Override
    public void fromBytes(ByteBuf buf) {

        // Reads in the same order toBytes writes, the var-short tag first and then the compound,
        // so changing one method without the other would misread every packet.
        dataType = ByteBufUtils.readVarShort(buf);
        syncData = ByteBufUtils.readTag(buf);
    }

    // toBytes -> write the data into the outgoing network packet
    @Override
    public void toBytes(ByteBuf buf) {

        ByteBufUtils.writeVarShort(buf, dataType);
        ByteBufUtils.writeTag(buf, syncData);
    }

    /**
     * Runs for messages sent to the server, since RockBlockMain registers it on Side.SERVER.
     * onMessage returns null on every path, so no reply goes back.
     */
    public static class Handler implements IMessageHandler<MessageCustomTileEntity, IMessage> {
        // applies the received tile entity data to the server world
        // and tells all clients to refresh the block

        @Override
        public IMessage onMessage(MessageCustomTileEntity message, MessageContext ctx) {

            // A tile entity instance as null object
            TileEntity entity = null;

            // A tag outside 1 to 17 falls through every case and leaves entity null, so the whole
            // message is ignored.
            switch(message.dataType) {
                case typeMC: entity = new TileEntityMasterControl(); break;
                case typeOsc: entity = new TileEntityOsc(); break;
                case typeMixer: entity = new TileEntityMixer(); break;
                case typeEnv: entity = new TileEntityEnv(); break;
                case typeFilter: entity = new TileEntityFilter(); break;
                case typeLFO: entity = new TileEntityLFO(); break;
                case typeSequencer: entity = new TileEntitySequencer(); break;
                case typeClock: entity = new TileEntityClock(); break;
                case typeDelay: entity = new TileEntityDelay(); break;
                case typeMIDIIn: entity = new TileEntityMIDIIn(); break;
                case typeMIDIOut: entity = new TileEntityMIDIOut(); break;
                case typeNoteMapper: entity = new TileEntityNoteMapper(); break;
                case typeSample: entity = new TileEntitySample(); break;
                case typeSampleBank: entity = new TileEntitySampleBank(); break;
                case typeReverb: entity = new TileEntityReverb(); break;
                case typeBitcrusher: entity = new TileEntityBitcrusher(); break;
                case typeDistortion: entity = new TileEntityDistortion(); break;

            }

            // only known data types produce an entity
            if (entity != null) {

                // synchronize the data on the fly
                entity.func_145839_a(message.syncData);

                // The world is reached through the sending connection's server handler, so the
                // message acts on that sender's world.
                World world = ctx.getServerHandler().field_147369_b.field_70170_p;

                // the data may only replace an existing tile entity of the same kind
                TileEntity prevEntity = world.func_147438_o(entity.field_145851_c, entity.field_145848_d, entity.field_145849_e);
                // The position comes from the data just loaded, so it is whatever the sender
                // supplied. A missing entity or one of another class ends handling with nothing
                // changed; for example, a typeOsc message pointing at a Mixer's position is
                // dropped here.
                if (prevEntity == null || prevEntity.getClass() != entity.getClass()) {
                    return null;
                }

                // and only a player within reach of the block may change it
                if (ctx.getServerHandler().field_147369_b.func_70092_e(entity.field_145851_c + 0.5D, entity.field_145848_d + 0.5D, entity.field_145849_e + 0.5D) > 64.0D) {
                    // A value over 64.0 from func_70092_e, measured to the block's centre (each
                    // coordinate plus 0.5), also ends handling with nothing changed.
                    return null;
                }

                // if we're priming a previously created sequencer, we need to adjust the patch points
                if (message.dataType == typeSequencer) {
                    // After the class check above, prevEntity here is a TileEntitySequencer
                    // whenever the tag is typeSequencer.
                    if (prevEntity != null && prevEntity instanceof TileEntitySequencer) {
                        TileEntitySequencer prevSeqEntity = (TileEntitySequencer)prevEntity;
                        TileEntitySequencer newSeqEntity = (TileEntitySequencer)entity;
                        // if the count changed, adjust the backing
                        if (prevSeqEntity.getStepCount() != newSeqEntity.getStepCount() ||
                                prevSeqEntity.getLevelCount() != newSeqEntity.getLevelCount()) {
                            // Backing is rebuilt only when the step or level count differs. The
                            // old layout is removed using the old counts, with func_72805_g's
                            // value at the position passed as side; a new one is then made from
                            // the new counts, and both happen before the new entity replaces the
                            // old. Changing 8 steps to 16, for instance, removes the 8-step
                            // backing first and then creates a 16-step one.
                            int side = world.func_72805_g(entity.field_145851_c, entity.field_145848_d, entity.field_145849_e);
                            BlockSequencer.removeBacking(world, entity.field_145851_c, entity.field_145848_d, entity.field_145849_e,
                                    side, prevSeqEntity.getStepCount(), prevSeqEntity.getLevelCount(), true);
                            BlockSequencer.createBacking(world, entity.field_145851_c, entity.field_145848_d, entity.field_145849_e,
                                    newSeqEntity.getStepCount(), newSeqEntity.getLevelCount(), true);
                        }
                    }
                }

                // put the new entity into the world
                world.func_147455_a(entity.field_145851_c, entity.field_145848_d, entity.field_145849_e, entity);

                // mark the entity's chunk as modified
                world.func_147476_b(entity.field_145851_c, entity.field_145848_d, entity.field_145849_e, entity);

                // flag the block for an update
                world.func_147471_g(entity.field_145851_c, entity.field_145848_d, entity.field_145849_e);

                // we should now signal the client if they care
                RockBlockMain.network.sendToAll(new MessageRefreshBlock(entity.field_145851_c,entity.field_145848_d,entity.field_145849_e));

            }

            // Both ignored and applied messages end here.
            return null;
        }
    }
}
