/*
 * Callbacks from an NPS survey: a chosen score, a cancel, or a feedback subject with note.
 */
package vn.com.cyretro.meticket.Interface;

public interface INPSListener {
	void sendRatingPoint(int point);

	void cancelSurvey();

	void feedbackNPS(int subject, String note);
}
