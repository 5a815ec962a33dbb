// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named int, float and string values; an absent key reads as 0 or "". */
public class NBTTagCompound {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void func_74776_a(String key, float value) {
        values.put(key, value);
    }

    public float func_74760_g(String key) {
        Object value = values.get(key);
        return value instanceof Float ? (Float) value : 0.0f;
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    /** Stand-in format: the count, then for each value its kind ('i', 'f' or 's'), key and value. */
    public void write(DataOutput out) throws IOException {
        out.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            out.writeByte(value instanceof Integer ? 'i' : value instanceof Float ? 'f' : 's');
            out.writeUTF(entry.getKey());
            if (value instanceof Integer) {
                out.writeInt((Integer) value);
            } else if (value instanceof Float) {
                out.writeFloat((Float) value);
            } else {
                out.writeUTF((String) value);
            }
        }
    }

    public static NBTTagCompound read(DataInput in) throws IOException {
        NBTTagCompound tag = new NBTTagCompound();
        for (int count = in.readInt(); count > 0; count--) {
            byte kind = in.readByte();
            String key = in.readUTF();
            tag.values.put(key, kind == 'i' ? (Object) in.readInt() : kind == 'f' ? (Object) in.readFloat() : in.readUTF());
        }
        return tag;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
