package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

/**
 * @description: request để update kết quả đánh giá độ hài lòng
 */
public class RequestUpdateSurvey implements Serializable {
}
