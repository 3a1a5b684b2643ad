/*
 * Wraps one FeedbackEntity reference, not a copy, in the field feedbackCust.
 */
package vn.com.cyretro.meticket.entity;

/**
 * FeedbackWrapperEntity
 */
public class FeedbackWrapperEntity {
    public FeedbackEntity feedbackCust;

    public FeedbackWrapperEntity(FeedbackEntity feedbackCust) {
        this.feedbackCust = feedbackCust;
    }
}
