/*
 * Plain holder for a list of SearchFanData results, with a getter and setter and no other logic.
 */
package com.gartetro.keep.data.model.community;

import java.util.List;

public class SearchContent {

    private List<SearchFanData> results;

    public List<SearchFanData> getResults() {
        return results;
    }

    public void setResults(List<SearchFanData> results) {
        this.results = results;
    }
}
