package com.dratetro.omm;

/**
 * A date range, passed to MMClient_dummy.queryMobsByDate and queryMobsByMany. The project reads
 * and sets nothing on it.
 */
public class MMClientDateRange {
}
