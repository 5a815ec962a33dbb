/*
 * Carries three ints, the block coordinates, over the mod's network channel. toBytes and fromBytes
 * write and read them in the same x, y, z order, which both ends must keep. On receipt, Handler
 * picks the world of the receiving side and passes the block found at those coordinates to
 * RockBlockMain.worldStateManager.refreshBlockAtPos.
 */
package com.valteren.blam;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/**
 * Asks the side that receives it to announce the block at x, y, z to the engine again, with the
 * settings its tile entity now holds.
 */
public class MessageRefreshBlock implements IMessage {
    private int x;
    private int y;
    private int z;

    /**
     * The receiving end builds the message through this empty constructor before fromBytes fills
     * in the coordinates.
     */
    public MessageRefreshBlock() {
    }

    public MessageRefreshBlock(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
    }

    public static class Handler implements IMessageHandler<MessageRefreshBlock, IMessage> {
        @Override
        public IMessage onMessage(MessageRefreshBlock message, MessageContext ctx) {
            World world;
            if (ctx.side == Side.CLIENT) {
                world = Minecraft.func_71410_x().field_71441_e;
            } else {
                world = ctx.getServerHandler().field_147369_b.field_70170_p;
            }
            RockBlockMain.worldStateManager.refreshBlockAtPos(world, world.func_147439_a(message.x, message.y, message.z), message.x, message.y, message.z);
            // Returning null sends no reply message back.
            return null;
        }
    }
}
