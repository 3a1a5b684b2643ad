package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

/**
 * @description: danh sách câu trả lời đánh giá độ hài lòng
 */
public class RequestSatisfaction implements Serializable {
}
