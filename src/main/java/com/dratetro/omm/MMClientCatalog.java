package com.dratetro.omm;

/**
 * A catalog, passed to MMClient_dummy.queryMobsByCatalog. The project reads and sets nothing on
 * it.
 */
public class MMClientCatalog {
}
