package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

/**
 * @description: danh sách các câu hỏi của survey
 */
public class ResponseSatisfaction implements Serializable {
}
