/*
 * Serializable record of one liker: a user, liked flag and count, an int relation, a praised user
 * id and a training flag. Its UserEntity must be Serializable too.
 */
package com.gartetro.keep.data.model.training.room;

import com.gartetro.keep.data.model.settings.UserEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class TrainingLiveLiker implements Serializable {

    private UserEntity user;

    private boolean liked;

    private int likedCount;

    private int relation;

    private String praisedUserId;

    private boolean training;
}
