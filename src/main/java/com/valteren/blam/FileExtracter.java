package com.valteren.blam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Copies the engine files that the mod's jar carries, all under the folder named like the runtime
 * folder, out of the jar into that folder.
 */
public class FileExtracter {

    public static void init(File modJar, File engineDir) throws ZipException, IOException, URISyntaxException {
        String folder = engineDir.getName() + "/";
        ZipFile zip = new ZipFile(modJar);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.getName().startsWith(folder) || entry.isDirectory()) {
                    continue;
                }
                File target = new File(engineDir, entry.getName().substring(folder.length()));
                target.getParentFile().mkdirs();

                InputStream in = zip.getInputStream(entry);
                OutputStream out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
                out.close();
                in.close();

                // the engine and its helpers must stay runnable
                target.setExecutable(true);
            }
        } finally {
            zip.close();
        }
    }
}
