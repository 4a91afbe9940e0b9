/*
 * Wraps a list of daily paper items in a CommonResponse. Each item has date, text, label, picture
 * and schema strings and an author. Lombok adds only no-argument constructors.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class DailyPaperEntity extends CommonResponse {
    private DailyPaperData data;

    /**
     * These nested classes are inner, not static. Each instance keeps a reference to its enclosing
     * instance, so creating an AuthorEntity directly needs a DailyPaper, which in turn needs a
     * DailyPaperEntity.
     */
    @NoArgsConstructor
    public class DailyPaperData {
        private List<DailyPaper> items;
    }

    @NoArgsConstructor
    public class DailyPaper {
        private String date;
        private String description;
        private String label;
        private String picture;
        private String schema;
        private String originalSchema;
        private String id;
        private String title;
        private String imageAve;
        private AuthorEntity author;
        private String schemaDesc;

        @NoArgsConstructor
        public class AuthorEntity {
            private String avatar;
            private String username;
            private String id;
        }
    }
}
