// Stand-in for Minecraft's PacketByteBuf: a byte buffer; a string is its length and its UTF-8 bytes.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteBuffer in;

    public class_2540() {
        this(new byte[0]);
    }

    private class_2540(byte[] bytes) {
        in = ByteBuffer.wrap(bytes);
    }

    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        out.writeBytes(ByteBuffer.allocate(4).putInt(bytes.length).array());
        out.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        byte[] bytes = new byte[in.getInt()];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** A buffer that reads what this one was written. */
    public class_2540 copy() {
        return new class_2540(out.toByteArray());
    }
}
