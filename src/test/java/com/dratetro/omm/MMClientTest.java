/*
 * Checks that an MMClient opened on localhost reports its library as loaded and returns one exact
 * version string.
 */
package com.dratetro.omm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MMClientTest {
    
    @Test
    public void opensOnTheStandInLibraryAndReadsItsVersion() {
        MMClient client = new MMClient("localhost");
        
        assertTrue(client.isLoaded());
        assertEquals("AvMMClientJNI stand-in 1.0", client.getVersion());
    }
}
