// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.NetHandlerPlayServer;
import standin.Game;

/**
 * One channel between the single player's client and its server. A message is written with its
 * discriminator into a buffer, read back into a fresh instance on the receiving side and handed to
 * the handler registered for that side; a reply goes back the same way.
 */
public class SimpleNetworkWrapper {
    private final String name;
    private final Map<String, Object[]> byDiscriminator = new HashMap<String, Object[]>();
    private final Map<String, Integer> discriminators = new HashMap<String, Integer>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        try {
            byDiscriminator.put(side + ":" + discriminator, new Object[] {message, handler.newInstance()});
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        discriminators.put(side + ":" + message.getName(), discriminator);
    }

    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER);
    }

    public void sendToAll(IMessage message) {
        deliver(message, Side.CLIENT);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(IMessage message, Side side) {
        Integer discriminator = discriminators.get(side + ":" + message.getClass().getName());
        if (discriminator == null) {
            throw new IllegalStateException("channel " + name + ": " + message.getClass().getName() + " is not registered for " + side);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);

        Object[] receiver = byDiscriminator.get(side + ":" + buf.readUnsignedByte());
        IMessage received;
        try {
            received = (IMessage) ((Class<?>) receiver[0]).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        received.fromBytes(buf);
        NetHandlerPlayServer serverHandler = side == Side.SERVER ? new NetHandlerPlayServer(Game.current.serverPlayer) : null;
        IMessage reply = ((IMessageHandler) receiver[1]).onMessage(received, new MessageContext(serverHandler, side));
        if (reply != null) {
            deliver(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER);
        }
    }
}
