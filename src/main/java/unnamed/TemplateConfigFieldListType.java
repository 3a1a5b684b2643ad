/*
 * Subclassing TypeToken keeps ArrayList<TemplateConfigField> at runtime so Gson can decode JSON
 * into a typed list. The template passed in is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.TemplateConfigField;
import vn.com.cyretro.meticket.entity.TicketTemplate;

/**
 * type for decode list TemplateConfigField
 */
public class TemplateConfigFieldListType extends TypeToken<ArrayList<TemplateConfigField>> {
	public final TicketTemplate template;

	public TemplateConfigFieldListType(TicketTemplate template) {
		this.template = template;
	}
}
