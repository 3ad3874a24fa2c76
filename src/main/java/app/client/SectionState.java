/*
 * Pairs one section record from the travel section list response with an enabled flag and a
 * display label, all as public fields with plain accessors. The flag is a boxed Boolean, so it
 * stays null until set, and unboxing it in a condition would then throw.
 */
package app.client;

import com.valsanix.core.model.network.travel.Travel2SectionListResponse;

public class SectionState {
        public Travel2SectionListResponse.SectionInfo sectionInfo;
        public Boolean enabled;
        public String label;

        public Travel2SectionListResponse.SectionInfo getSectionInfo() {
            return sectionInfo;
        }

        public Boolean getEnabled() {
            return enabled;
        }

        public String getLabel() {
            return label;
        }


        public void setSectionInfo(Travel2SectionListResponse.SectionInfo sectionInfo) {
            this.sectionInfo = sectionInfo;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
