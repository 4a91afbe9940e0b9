/*
 * Holds food content in two lists: NavigateEntity id and name pairs, and RecipeTagsEntity groups,
 * each with a name, content text and its own RecipeEntity items. RecipeEntity is also the item
 * type of FoodCollectionEntity and SearchFoodEntity, so changing its fields changes those models
 * too. No setters are declared at any level, so outside code can only read these values.
 */
package com.gartetro.keep.data.model.training.food;

import java.util.List;

public class FindFoodContentEntity {
    private List<NavigateEntity> navigate;
    private List<RecipeTagsEntity> recipeTags;

    public List<NavigateEntity> getNavigate() {
        return navigate;
    }

    public List<RecipeTagsEntity> getRecipeTags() {
        return recipeTags;
    }

    public static class NavigateEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Groups recipes under a tag with an id, name and content; getRecipes returns the stored list
     * itself, not a copy.
     */
    public static class RecipeTagsEntity {
        private String id;
        private String name;
        private String content;
        private List<RecipeEntity> recipes;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public List<RecipeEntity> getRecipes() {
            return recipes;
        }

        /**
         * One recipe with id, name, cover, description and three int values; duration, state and
         * calorie start at 0 and read as 0 until filled.
         */
        public static class RecipeEntity {
            private String id;
            private String name;
            private String cover;
            private String description;
            private int duration;
            private int state;
            private int calorie;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }

            public int getDuration() {
                return duration;
            }

            public int getState() {
                return state;
            }

            public int getCalorie() {
                return calorie;
            }
        }
    }
}
