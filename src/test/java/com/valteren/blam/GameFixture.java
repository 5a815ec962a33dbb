package com.valteren.blam;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import net.minecraft.init.Blocks;

import standin.Game;

/**
 * The mod loaded once per test run, as the game loads it, with a socket where the engine listens
 * and an HTTPS proxy on this machine that counts the analytics deliveries.
 */
final class GameFixture {
    static Game game;
    static File modsDir;
    static List<String> loadMessages;
    static String loadOutput;
    static final List<String> deliveries = Collections.synchronizedList(new ArrayList<String>());
    private static DatagramSocket engine;
    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();

    /** From a jar in a mods folder that carries the engine files: a bankmap and an engine that writes more than a pipe holds, then marks that it ran. */
    static synchronized Game fromJar() throws Exception {
        if (game == null) {
            modsDir = Files.createTempDirectory("mods").toFile();
            File jar = new File(modsDir, "blam.jar");
            JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
            out.putNextEntry(new JarEntry("BlamEngine/bankmap.xml"));
            InputStream bankmap = GameFixture.class.getResourceAsStream("/BlamEngine/bankmap.xml");
            for (int b; (b = bankmap.read()) >= 0; ) {
                out.write(b);
            }
            out.putNextEntry(new JarEntry("BlamEngine/BlamEngine"));
            out.write("#!/bin/sh\nprintf '%70000s\\n' '' >&2\necho started > started\nexec sleep 30\n".getBytes("UTF-8"));
            out.close();
            load(jar);
        }
        return game;
    }

    static void load(File source) throws Exception {
        engine = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 19140));
        engine.setSoTimeout(100);
        final ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        Thread proxyThread = new Thread(() -> {
            while (true) {
                try (Socket socket = proxy.accept()) {
                    deliveries.add(new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine());
                    socket.getOutputStream().write("HTTP/1.1 403 Forbidden\r\n\r\n".getBytes());
                } catch (IOException e) {
                    return;
                }
            }
        });
        proxyThread.setDaemon(true);
        proxyThread.start();

        Game.out = new PrintStream(output, true);
        game = new Game();
        game.loadMod(RockBlockMain.class, source);
        game.start(null);
        loadMessages = messages();
        loadOutput = output();
    }

    /** What the stand-in printed since the last call. */
    static synchronized String output() {
        String text = output.toString();
        output.reset();
        return text;
    }

    /**
     * The messages that reached the engine since the last call, decoded: the command byte in hex,
     * a block message's subcommand in hex, then each int32.
     */
    static List<String> messages() throws IOException {
        List<String> list = new ArrayList<String>();
        byte[] buffer = new byte[2048];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                engine.receive(packet);
            } catch (SocketTimeoutException e) {
                return list;
            }
            ByteBuffer in = ByteBuffer.wrap(buffer, 0, packet.getLength());
            StringBuilder text = new StringBuilder(String.format("%02X", in.get()));
            if (buffer[0] == 0x55) {
                text.append(String.format(" %02X", in.get()));
            }
            while (in.remaining() >= 4) {
                text.append(" ").append(in.getInt());
            }
            list.add(text.toString());
        }
    }

    /** Sends an engine reply to the mod: the command byte, then x, y, z and param1. */
    static void reply(int command, int x, int y, int z, int param1) throws IOException {
        ByteBuffer out = ByteBuffer.allocate(17).put((byte) command).putInt(x).putInt(y).putInt(z).putInt(param1);
        DatagramSocket socket = new DatagramSocket();
        socket.send(new DatagramPacket(out.array(), 17, new InetSocketAddress(InetAddress.getLoopbackAddress(), 19141)));
        socket.close();
    }

    /** Player ticks until the engine's reply has set a block in the client world, two seconds at most. */
    static void tickUntilSet(int x, int y, int z) throws InterruptedException {
        for (int i = 0; i < 40 && game.clientWorld.func_147439_a(x, y, z) == Blocks.field_150350_a; i++) {
            game.tick(1);
        }
    }

    /** Waits until no delivery has come for half a second, and gives their count. */
    static int settledDeliveries() throws InterruptedException {
        int count;
        do {
            count = deliveries.size();
            Thread.sleep(500);
        } while (count != deliveries.size());
        return count;
    }
}
