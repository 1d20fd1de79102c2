#!/usr/bin/env python3
"""Writes values/public.xml and values/ids.xml that pin the ids the first commit's R classes give.

Usage: public.py JAVA_ROOT R_TXT OUT_RES_DIR RES_DIR...
The R classes in the source tree (com/calrerex/skits/R.java and every R$type.java) are the source
of the ids. A name is pinned only where a resource of that name exists (R_TXT, from a first aapt
run); view ids are all declared and pinned.
"""
import os, re, sys

java_root, r_txt, out_dir, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
field = re.compile(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
pins = {}  # (type, name) -> id


def add(rtype, text):
    for name, value in field.findall(text):
        pins.setdefault((rtype, name), int(value, 0))


for top, _, files in os.walk(java_root):
    for f in files:
        path = os.path.join(top, f)
        if f == 'R.java':
            text = open(path, encoding='utf-8').read()
            for m in re.finditer(r'static final class (\w+) \{(.*?)\n  \}', text, re.S):
                add(m.group(1), m.group(2))
        elif f.startswith('R$') and f.endswith('.java'):
            add(f[2:-5], open(path, encoding='utf-8').read())

existing = set()
for line in open(r_txt, encoding='utf-8'):
    parts = line.split()
    if len(parts) == 4 and parts[0] == 'int':
        existing.add((parts[1], parts[2]))

real_name = {}
for res in res_dirs:
    for top, _, files in os.walk(res):
        if os.path.basename(top).startswith('values'):
            for f in files:
                text = open(os.path.join(top, f), encoding='utf-8', errors='replace').read()
                for name in re.findall(r'<style\s+name="([^"]+)"', text):
                    real_name[('style', name.replace('.', '_'))] = name

type_byte = {}
for (rtype, _), value in pins.items():
    type_byte.setdefault(rtype, {}).setdefault(value >> 16, 0)
    type_byte[rtype][value >> 16] += 1
main_byte = {t: max(c, key=c.get) for t, c in type_byte.items()}

public, ids, taken, skipped = [], [], {}, []
for (rtype, name), value in sorted(pins.items(), key=lambda p: p[1]):
    if rtype == 'styleable' or value >> 16 != main_byte[rtype]:
        continue
    if rtype != 'id' and (rtype, name) not in existing:
        skipped.append(f'{rtype}/{name}')
        continue
    if value in taken:
        print(f'public.py: {rtype}/{name} shares {value:#x} with {taken[value]}; not pinned')
        continue
    taken[value] = f'{rtype}/{name}'
    if rtype == 'id':
        ids.append(f'  <item type="id" name="{name}"/>')
    public.append(f'  <public type="{rtype}" name="{real_name.get((rtype, name), name)}" id="{value:#010x}"/>')

os.makedirs(os.path.join(out_dir, 'values'), exist_ok=True)
for fname, lines in (('public.xml', public), ('ids.xml', ids)):
    with open(os.path.join(out_dir, 'values', fname), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
print(f'public.py: {len(public)} ids pinned, {len(skipped)} names without a resource yet')
with open(os.path.join(out_dir, '..', 'unpinned.txt'), 'w') as out:
    out.write('\n'.join(skipped) + '\n')
