/*
 * Carries a list of ad entries, each made of plain string fields such as type, image URL, text and
 * file extension. The class has getters only, so its values come from whatever fills the fields
 * directly, and dtos is null until then.
 */
package com.fentero.lotterytelevision.bean;

import java.util.List;

public class AdvBean {
    private List<DtosBean> dtos;

    public List<DtosBean> getDtos() {
        return dtos;
    }

    public static class DtosBean {
        private String type;
        private String imgOrWord;
        private String imgUrlStr;
        private String adWord;
        private String templateNO;
        private String fileExt;

        public String getType() {
            return type;
        }

        public String getImgOrWord() {
            return imgOrWord;
        }

        public String getImgUrlStr() {
            return imgUrlStr;
        }

        public String getAdWord() {
            return adWord;
        }

        public String getTemplateNO() {
            return templateNO;
        }

        public String getFileExt() {
            return fileExt;
        }
    }
}
