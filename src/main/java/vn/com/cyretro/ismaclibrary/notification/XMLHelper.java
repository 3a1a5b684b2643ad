/*
 * Each public method loads the whole file into a DOM Document, works on it and, when it changes
 * something, writes the whole Document back. A missing or empty file loads as a bare Notifications
 * root. Lookups walk every Notification element and compare its NotificationID attribute as text,
 * so their cost grows with the number stored. Locking on the class object makes each
 * load-change-save step atomic against other XMLHelper instances in the process. Errors are
 * printed and swallowed: checks return false, reads return the records gathered so far, and writes
 * are skipped when loading fails.
 */
package vn.com.cyretro.ismaclibrary.notification;

import android.content.Context;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Keeps the isMAC notifications in an XML file in the app's private files folder, one
 * Notification element per notification, keyed by its NotificationID. The file is read and
 * written whole; calls from different threads take turns.
 */
public class XMLHelper {
	/**
	 * Resolved inside context.getFilesDir(); a different name would start a new, empty store.
	 */
	public static final String FILE_NAME = "ismac_notifications.xml";
	private static final String ROOT = "Notifications";
	private static final String NOTE = "Notification";
	/**
	 * The key is an attribute of the element, while every other field is a child element.
	 */
	private static final String ID = "NotificationID";
	private static final String TITLE = "Title";
	private static final String SUB_CONTENT = "SubContent";
	private static final String DETAIL_URI = "DetailUri";
	private static final String CREATE_DATE = "CreateDate";
	private static final String CONTENT_DETAIL = "ContentDetail";
	private static final String FORCE_READ = "IsForceRead";
	private static final String READ = "IsRead";

	/**
	 * Whether a notification with this ID is stored.
	 */
	public boolean checkExistNote(Context context, String notificationId) {
		// A class-level lock, shared by all instances, because callers such as NotificationDetail
		// create a new XMLHelper for each use.
		synchronized (XMLHelper.class) {
			try {
				return findNote(load(context), notificationId) != null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A file that fails to parse counts as not stored.
			return false;
		}
	}

	/**
	 * Appends the notification to the store, unless one with its ID is stored already (two pulls
	 * from the same date both bring it).
	 */
	public void addNoteXMLFileNotificaiton(Context context, NotificationEntity entity) {
		synchronized (XMLHelper.class) {
			try {
				Document doc = load(context);
				// With duplicate IDs the first write wins; later data reaches an existing record
				// only through updateNoteXMLFileNotification.
				if (findNote(doc, Integer.toString(entity.getNotificationID())) != null) {
					return;
				}
				Element note = doc.createElement(NOTE);
				note.setAttribute(ID, Integer.toString(entity.getNotificationID()));
				setText(doc, note, TITLE, entity.getTitle());
				setText(doc, note, SUB_CONTENT, entity.getSubContent());
				setText(doc, note, DETAIL_URI, entity.getDetailUri());
				setText(doc, note, CREATE_DATE, entity.getCreateDate());
				setText(doc, note, CONTENT_DETAIL, entity.getContentDetail());
				setText(doc, note, FORCE_READ, String.valueOf(entity.isForceRead()));
				setText(doc, note, READ, String.valueOf(entity.isRead()));
				// Appended at the end, so getAllNotifications returns records in the order they
				// were added.
				doc.getDocumentElement().appendChild(note);
				save(context, doc);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sets the read flag, sub content and detail content of the stored notification with this ID;
	 * nothing happens when it is not stored.
	 */
	public void updateNoteXMLFileNotification(Context context, String notificationId, boolean isRead, String subContent, String contentDetail) {
		synchronized (XMLHelper.class) {
			try {
				Document doc = load(context);
				Element note = findNote(doc, notificationId);
				// An unknown ID leaves the file untouched, and nothing is saved.
				if (note != null) {
					setText(doc, note, READ, String.valueOf(isRead));
					setText(doc, note, SUB_CONTENT, subContent);
					setText(doc, note, CONTENT_DETAIL, contentDetail);
					save(context, doc);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Every stored notification, in the order stored; an empty list when there are none.
	 */
	public ArrayList<NotificationEntity> getAllNotifications(Context context) {
		synchronized (XMLHelper.class) {
			ArrayList<NotificationEntity> list = new ArrayList<>();
			try {
				// getElementsByTagName matches Notification elements at any depth under the root,
				// in document order.
				NodeList notes = load(context).getDocumentElement().getElementsByTagName(NOTE);
				for (int i = 0; i < notes.getLength(); i++) {
					Element note = (Element) notes.item(i);
					NotificationEntity entity = new NotificationEntity();
					// A non-numeric ID attribute throws here and ends the loop, and the records
					// read so far are still returned.
					entity.setNotificationID(Integer.parseInt(note.getAttribute(ID)));
					entity.setTitle(getText(note, TITLE));
					entity.setSubContent(getText(note, SUB_CONTENT));
					entity.setDetailUri(getText(note, DETAIL_URI));
					entity.setCreateDate(getText(note, CREATE_DATE));
					entity.setContentDetail(getText(note, CONTENT_DETAIL));
					entity.setForceRead(Boolean.parseBoolean(getText(note, FORCE_READ)));
					// A missing element gives null, which parseBoolean turns into false.
					entity.setRead(Boolean.parseBoolean(getText(note, READ)));
					list.add(entity);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return list;
		}
	}

	private File file(Context context) {
		return new File(context.getFilesDir(), FILE_NAME);
	}

	private Document load(Context context) throws Exception {
		File file = file(context);
		// An empty file is treated like a missing one, because parsing zero bytes would fail.
		if (file.exists() && file.length() > 0) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		}
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		// This root exists only in memory until the first save writes it.
		doc.appendChild(doc.createElement(ROOT));
		return doc;
	}

	private void save(Context context, Document doc) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// The output declares and uses UTF-8, so Vietnamese text and HTML read back the same way.
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		// Overwrites the whole file with the full document.
		transformer.transform(new DOMSource(doc), new StreamResult(file(context)));
	}

	private Element findNote(Document doc, String notificationId) {
		NodeList notes = doc.getDocumentElement().getElementsByTagName(NOTE);
		for (int i = 0; i < notes.getLength(); i++) {
			Element note = (Element) notes.item(i);
			// Text comparison: "07" would not find ID 7, since keys are written with
			// Integer.toString.
			if (note.getAttribute(ID).equals(notificationId)) {
				return note;
			}
		}
		return null;
	}

	private void setText(Document doc, Element note, String name, String value) {
		// The first existing child is reused, so repeated updates replace its text instead of
		// adding elements.
		NodeList children = note.getElementsByTagName(name);
		Element child;
		if (children.getLength() > 0) {
			child = (Element) children.item(0);
		} else {
			child = doc.createElement(name);
			note.appendChild(child);
		}
		// A null value is stored as empty text, so it reads back as "" and not as null.
		child.setTextContent(value == null ? "" : value);
	}

	private String getText(Element note, String name) {
		NodeList children = note.getElementsByTagName(name);
		if (children.getLength() == 0) {
			// Only a missing element gives null; a present but empty element gives "".
			return null;
		}
		Node child = children.item(0);
		return child.getTextContent();
	}
}
