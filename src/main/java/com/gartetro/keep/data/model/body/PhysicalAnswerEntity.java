/*
 * Serializable list of question-and-option pairs that make up one answer.
 */
package com.gartetro.keep.data.model.body;

import java.io.Serializable;
import java.util.List;

public class PhysicalAnswerEntity implements Serializable {
    private List<PhysicalOptionsEntity> options;
}
