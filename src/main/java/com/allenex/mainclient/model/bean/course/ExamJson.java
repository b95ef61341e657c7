/*
 * Serializable wrapper that holds one Exam in the cyExamDto property, set and read through its
 * accessors.
 */
package com.allenex.mainclient.model.bean.course;

import java.io.Serializable;

public class ExamJson implements Serializable{
    private Exam cyExamDto;

    public Exam getCyExamDto() {
        return cyExamDto;
    }

    public void setCyExamDto(Exam cyExamDto) {
        this.cyExamDto = cyExamDto;
    }
}
