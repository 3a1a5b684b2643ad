package vn.com.cyretro.meticket.entity;

/**
 * Vế entity dùng để lưu trạng thái lựa chọn template
 */
public class UsedTemplate {
    /**
     * Holds a template path; the option-type constructor sets it to "" rather than null.
     */
    public String template; //Đường dẫn của template
    public boolean isChoose; //Có đang được chọn không
    /**
     * Selects which templates apply; zero when built from a path.
     */
    public int optionType; //Loại lựa chọn để lấy ra các template tương ứng

    public UsedTemplate(int optionType) {
        this.optionType = optionType;
        template = "";
    }
    /**
     * Leaves optionType at 0 and isChoose false.
     */
    public UsedTemplate(String template) {
        this.template = template;
    }
    public int getOptionType() {
        return optionType;
    }

    public String getTemplate() {
        return template;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
