/*
 * A named set of host base addresses whose getters normalise the values so callers can append
 * paths directly. Most getters add a trailing slash when it is missing, kit removes one instead,
 * and open is returned untouched. Getters for api, show and store call methods on the field
 * without a null check, so those three must be set before they are read. Keep, kit, mob, apm and
 * mo return null when unset.
 */
package com.gartetro.keep.data.model.common;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class DebugHostEntity {
    private String name;
    private ApisEntity apis;

    public static class ApisEntity {
        private String api;
        private String show;
        private String store;
        private String apm;
        private String kit;
        private String keep;
        private String mob;
        private String open;
        private String mo;

        public String getApi() {
            // For example, "a/b" becomes "a/b/" and "a/b/" stays as it is; a null api throws
            // NullPointerException.
            return api.endsWith("/") ? api : api +"/";
        }

        public void setApi(String api) {
            this.api = api;
        }

        public void setKit(String kit) {
            this.kit = kit;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setMob(String mob) {
            this.mob = mob;
        }

        public void setApm(String apm) {
            this.apm = apm;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getShow() {
            return show.endsWith("/") ? show : show + "/";
        }

        public String getKeep() {
            return null != keep ? keep.endsWith("/") ? keep : keep + "/" : null;
        }

        // kit is returned without a trailing slash
        public String getKit() {
            // For example, "a/b/" becomes "a/b"; only one slash is removed, so "a/b//" becomes
            // "a/b/".
            return null != kit ? kit.endsWith("/") ? kit.substring(0, kit.length() - 1) : kit : null;
        }

        /**
         * The store base gets a slash if needed and then "api/", so both "s" and "s/" give
         * "s/api/".
         */
        public String getStoreApi() {
            return (store.endsWith("/") ? store : store + "/") + "api/";
        }

        public String getMob() {
            return null != mob ? mob.endsWith("/") ? mob : mob + "/" : null;
        }

        public String getApm() {
            return null != apm ? apm.endsWith("/") ? apm : apm + "/" : null;
        }

        public String getOpen() {
            return open;
        }

        public String getMo() {
            return null != mo ? mo.endsWith("/") ? mo : mo + "/" : null;
        }

        public void setMo(String mo) {
            this.mo = mo;
        }

        @Override
        public String toString() {
            // Builds the text from the getters, not the raw fields, so it shows normalised values,
            // labels the api-suffixed store address as store, and throws when api, show or store
            // is null.
            return "DebugHostEntity.ApisEntity(api=" + this.getApi() + ", show=" + this.getShow() + ", store=" + this.getStoreApi() + ", apm=" + this.getApm() + ", kit=" + this.getKit() + ", keep=" + this.getKeep() + ", mob=" + this.getMob() + ", open=" + this.getOpen() + ", mo=" + this.getMo() + ")";
        }
    }

}
