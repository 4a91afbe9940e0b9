/*
 * Data holder for a debug response: an action string and one node. The node carries a key, a
 * directory flag, creation and modification indexes, and a list of child entries. Each child has a
 * key, a value and the same two indexes. There are only getters and setters, with no validation,
 * and every field keeps its default until set.
 */
package com.gartetro.androidtv.entity.debug;

import java.util.List;

public class DebugEntity {

    private NodeEntity node;
    private String action;

    public void setNode(NodeEntity node) {
        this.node = node;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public NodeEntity getNode() {
        return node;
    }

    public String getAction() {
        return action;
    }

    /**
     * A non-static inner class, so building one directly needs an enclosing DebugEntity, as in
     * debug.new NodeEntity().
     */
    public class NodeEntity {

        private boolean dir;
        private int modifiedIndex;
        private String key;
        private int createdIndex;
        /**
         * Children one level down; NodesEntity has no list of its own, so the tree is at most two
         * levels deep.
         */
        private List<NodesEntity> nodes;

        public void setDir(boolean dir) {
            this.dir = dir;
        }

        public void setModifiedIndex(int modifiedIndex) {
            this.modifiedIndex = modifiedIndex;
        }

        public void setNodes(List<NodesEntity> nodes) {
            this.nodes = nodes;
        }

        public void setCreatedIndex(int createdIndex) {
            this.createdIndex = createdIndex;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public boolean isDir() {
            return dir;
        }

        public int getModifiedIndex() {
            return modifiedIndex;
        }

        public List<NodesEntity> getNodes() {
            return nodes;
        }

        public int getCreatedIndex() {
            return createdIndex;
        }

        public String getKey() {
            return key;
        }

        /**
         * Also non-static, so it needs an enclosing NodeEntity. It holds a value where NodeEntity
         * holds the dir flag and child list.
         */
        public class NodesEntity {

            private int modifiedIndex;
            private String value;
            private String key;
            private int createdIndex;

            public void setModifiedIndex(int modifiedIndex) {
                this.modifiedIndex = modifiedIndex;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setCreatedIndex(int createdIndex) {
                this.createdIndex = createdIndex;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public int getModifiedIndex() {
                return modifiedIndex;
            }

            public String getValue() {
                return value;
            }

            public int getCreatedIndex() {
                return createdIndex;
            }

            public String getKey() {
                return key;
            }

        }
    }
}
