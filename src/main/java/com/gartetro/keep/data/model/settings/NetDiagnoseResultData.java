/*
 * Network diagnosis results: data lists one entry per url, each with a result that holds an int
 * http value and a list of DNS entries. Each DNS entry has an ip and separate tcp and ping flags.
 */
package com.gartetro.keep.data.model.settings;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class NetDiagnoseResultData {
    private List<DataEntity> data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class DataEntity {
        private String url;
        private ResultEntity result;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class ResultEntity {

        private int http;
        private List<DnsEntity> dns;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class DnsEntity {
        private String ip;
        private boolean tcp;
        private boolean ping;
    }
}
