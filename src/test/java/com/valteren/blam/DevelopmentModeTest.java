package com.valteren.blam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own (see pom.xml): the mod loads again, from its classes folder. */
class DevelopmentModeTest {
    @Test
    void fromAClassesFolderNothingIsExtractedStartedOrDelivered() throws Exception {
        File classes = new File(RockBlockMain.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        GameFixture.load(classes);
        assertFalse(new File(classes.getParentFile(), "BlamEngine").exists());
        GameFixture.game.place("filterBlock", 0, 64, 0, 0);
        assertEquals(0, GameFixture.settledDeliveries());
    }
}
