package vn.com.cyretro.meticket.entity;

/**
 * Summary card at the top of a ticket's check history: title (route or invoice name), amount,
 * date, departure time and vehicle (null for invoices), and the seat or invoice number.
 */
public class TicketInforChecked {
    public String name;
    public double price;
    public String date;
    public String time;
    public String vehicle;
    public String code;

    /**
     * All six values are set only here; the class has no setters, so a changed card needs a new
     * object.
     */
    public TicketInforChecked(String name, double price, String date, String time, String vehicle, String code) {
        this.name = name;
        this.price = price;
        this.date = date;
        this.time = time;
        this.vehicle = vehicle;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getCode() {
        return code;
    }
}
