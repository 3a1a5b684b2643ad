package vn.com.cyretro.meticket.entity;

/**
 * A seat number entered for a transport ticket; one ticket is issued per seat.
 */
public class Seat {
    public String numberSeat;

    /**
     * The seat is kept as the text entered, not parsed as a number.
     */
    public Seat(String numberSeat) {
        this.numberSeat = numberSeat;
    }

    public String getNumberSeat() {
        return numberSeat;
    }

    public void setNumberSeat(String numberSeat) {
        this.numberSeat = numberSeat;
    }
}
