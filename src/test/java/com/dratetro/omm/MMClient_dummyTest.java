/*
 * Tests MMClient_dummy on one localhost client: each listed checkin, checkout, catalog and
 * attribute call must return SUCCESS, and queryMobsByID must append exactly one mob after existing
 * entries.
 */
package com.dratetro.omm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

public class MMClient_dummyTest {
    
    /**
     * JUnit 4 builds a fresh test instance per test method, so each test gets its own client.
     */
    private final MMClient_dummy client = new MMClient_dummy("localhost");
    
    @Test
    public void checkinAndCheckoutCallsSucceedWithoutNativeCode() {
        File file = new File("mob1.omf");
        // All calls run before any assertion, so one failing code cannot stop later calls from
        // running.
        int[] codes = {
            client.checkoutOMF("mob1", file),
            client.checkin("mob1", file),
            client.checkinOMF("mob1", MMClient_dummy.CATALOG_WORKSPACE),
            client.checkin("mob1", MMClient_dummy.CATALOG_WORKSPACE),
            client.checkout("mob1", MMClient_dummy.CATALOG_WORKSPACE),
            client.checkinOMFToProject("mob1", "project", "bin"),
            client.checkinToProject("mob1", "project", "bin"),
            client.CheckinToCatalog("mob1", MMClient_dummy.CATALOG_USER, "path"),
            client.checkinToCatalog("mob1", MMClient_dummy.CATALOG_USER, "path"),
            client.addAttribute("mob1", "tag", "value")
        };
        for (int code : codes)
            assertEquals(MMClient_dummy.SUCCESS, code);
    }
    
    @Test
    public void queryMobsByIDAppendsOneTestSequenceMob() {
        Vector<MMClientMob> info = new Vector<MMClientMob>();
        MMClientMob earlier = new MMClientMob();
        // A prior entry shows queryMobsByID appends rather than clearing the vector.
        info.addElement(earlier);
        
        assertEquals(MMClient_dummy.SUCCESS, client.queryMobsByID("mob1", info));
        
        assertEquals(2, info.size());
        // assertSame requires that very object to stay at index 0, not just an equal one.
        assertSame(earlier, info.get(0));
        MMClientMob mob = info.get(1);
        assertEquals("mob1", mob.getID());
        assertEquals("test sequence", mob.getName());
        assertEquals(2, mob.getType());
    }
}
