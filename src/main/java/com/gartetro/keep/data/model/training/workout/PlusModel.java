/*
 * Serializable data holder for a list of exercise ids with a title, text and button schema.
 */
package com.gartetro.keep.data.model.training.workout;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PlusModel implements Serializable {
  private List<String> exerciseIds;
  private String title;//标题
  private String text;
  private String buttonSchema;//点击跳转
}
