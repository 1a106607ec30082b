package com.bratetix.commonapp.module.search;

/**
 * Posted when the search filters were saved, so the people lists reload with them.
 */
public class SearchSubmitData {
    public SearchParams searchParams;
}
