// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: its console loads every
// jar in <game folder>/mods as Forge does, then takes one command a line and prints what the game
// would show.
package standin;

import cpw.mods.fml.common.Mod;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class Console {
    public static void main(String[] args) throws Exception {
        File gameDir = new File(args.length > 0 ? args[0] : ".");
        File worldFile = args.length > 1 ? new File(args[1]) : null;
        Game game = new Game();
        File[] jars = new File(gameDir, "mods").listFiles();
        Arrays.sort(jars);
        for (File jar : jars) {
            if (!jar.getName().endsWith(".jar")) {
                continue;
            }
            // Each jar gets its own class loader, so one mod's classes cannot see another's,
            // unlike Forge, which loads all mods through one shared loader.
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Console.class.getClassLoader());
            JarFile jarFile = new JarFile(jar);
            for (JarEntry entry : Collections.list(jarFile.entries())) {
                String name = entry.getName();
                if (name.endsWith(".class")) {
                    // Every class in the jar is loaded, though not initialised, to look for @Mod,
                    // where Forge reads the annotations from the class bytes instead.
                    Class<?> found = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
                    if (found.isAnnotationPresent(Mod.class)) {
                        Game.print("loading " + found.getName() + " from " + jar);
                        game.loadMod(found, jar);
                    }
                }
            }
            jarFile.close();
        }
        game.start(worldFile);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            Game.print("> " + line.trim());
            try {
                run(game, line.trim().split("\\s+"));
            } catch (Exception e) {
                Game.print("error: " + e);
            }
        }
        Game.print("> quit");
        game.stop(worldFile);
        System.exit(0);
    }

    private static int arg(String[] words, int index) {
        return Integer.parseInt(words[index]);
    }

    private static void run(Game game, String[] words) throws Exception {
        String command = words[0];
        if (command.equals("place")) {
            game.place(words[1], arg(words, 2), arg(words, 3), arg(words, 4), words.length > 5 ? Float.parseFloat(words[5]) : 0.0f);
            Game.print("placed " + words[1] + ", meta " + game.serverWorld.func_72805_g(arg(words, 2), arg(words, 3), arg(words, 4)));
        } else if (command.equals("wire")) {
            game.wire(arg(words, 1), arg(words, 2), arg(words, 3), arg(words, 4));
        } else if (command.equals("break")) {
            game.breakBlock(arg(words, 1), arg(words, 2), arg(words, 3));
        } else if (command.equals("use")) {
            game.use(arg(words, 1), arg(words, 2), arg(words, 3));
            Game.print(game.screenText());
        } else if (command.equals("slide")) {
            game.slide(arg(words, 1), Float.parseFloat(words[2]));
            Game.print(game.screenText());
        } else if (command.equals("close")) {
            game.close();
        } else if (command.equals("tick")) {
            game.tick(words.length > 1 ? arg(words, 1) : 1);
        } else if (command.equals("show")) {
            boolean box = words.length > 6;
            Game.print(game.show(arg(words, 1), arg(words, 2), arg(words, 3),
                    arg(words, box ? 4 : 1), arg(words, box ? 5 : 2), arg(words, box ? 6 : 3)));
        } else if (command.equals("tab")) {
            Game.print(game.tabs());
        } else if (command.equals("tooltip")) {
            Game.print(String.join("\n  ", game.tooltip(words[1])));
        } else {
            Game.print("commands: place, wire, break, use, slide, close, tick, show, tab, tooltip, quit");
        }
    }
}
